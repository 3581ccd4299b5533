/*
 * List adapter that holds its own list of BaikePageBean pages and shows each one as an
 * ArticleTopicView. updatePages replaces or extends that list and then notifies observers. getView
 * reuses a recycled view or creates a new one, then binds the page at that position to it.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.view.ArticleTopicView;

import java.util.ArrayList;
import java.util.List;

final class BaikePageAdapter extends BaseAdapter{

    private Context mContext;
    private List<BaikePageBean> mPages = new ArrayList<>();

    public BaikePageAdapter(Context ctx) {
        mContext = ctx;
    }

    private BaikePageBean getPage(int position) {
        return mPages.get(position);
    }

    /**
     * With resetData true the old pages are dropped first. A null newData still triggers the
     * notify, so a reset with null empties the list.
     */
    public final void updatePages(boolean resetData, List<BaikePageBean> newData) {
        if(resetData)
            mPages.clear();

        if (newData != null)
            mPages.addAll(newData);

        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mPages.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPage(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ArticleTopicView result = null;
        if (convertView == null) {
            result = new ArticleTopicView(mContext);

        } else {
            result = (ArticleTopicView) convertView;
        }

        BaikePageBean data = getPage(position);
        // bind receives the stored context cast to Activity, so the adapter must be built with an
        // Activity or this throws ClassCastException.
        if (data != null)
            result.bind((Activity)mContext, data, false);

        return result;
    }

}
