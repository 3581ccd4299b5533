/*
 * Adapter for the header pager of the plant detail view. Page 0 lists more plants, page 1 is a
 * transparent placeholder and position 2 builds a share page. Each page view is created lazily and
 * then reused. setData stores the data and calls notifyDataSetChanged; together with
 * POSITION_NONE, this makes the pager destroy and re-instantiate its pages so they are rebound
 * with the new data.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.List;

final class PlantDetailPagerAdapter extends PagerAdapter {
    private List<PlantInfoData> infoList;

    private PlantInfoData info;

    private Context context;

    private PlantEncyclopediaDetailShareData shareData;

    private Activity activity;

    private PlantMoreView detailPage;

    private PlantShareView sharePage;

    private View placeholderView;

    public PlantDetailPagerAdapter(PlantDetailView detailView, Context context) {
        this.context = context;
    }

    public void setData(Activity activity, PlantInfoData info, List<PlantInfoData> infoList,
            PlantEncyclopediaDetailShareData shareData) {
        this.activity = activity;
        this.info = info;
        this.infoList = infoList;
        this.shareData = shareData;

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = null;
        if (position == 0) {
            // 更多植物
            view = detailPage;
        } else if (position == 1) {
            // 默认占位
            view = placeholderView;
        } else if (position == 2) {
            // 分享
            view = sharePage;
        }

        if (view != null) {
            ((ViewPager) container).removeView(view);
        } else if (object instanceof View) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged drop and rebuild all
     * pages instead of keeping stale ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        if (position == 0) {
            // 更多植物
            if (detailPage == null) {
                detailPage = new PlantMoreView(context);
            }
            // show runs on every instantiation, not only on creation, so a reused page picks up
            // the latest activity, info and list from setData.
            detailPage.show(activity, info, infoList);
            view = detailPage;
        } else if (position == 1) {
            // 默认占位
            if (placeholderView == null) {
                placeholderView = new View(context);
                placeholderView.setBackgroundColor(Color.TRANSPARENT);
            }
            view = placeholderView;
        } else if (position == 2) {
            // 分享
            if (sharePage == null) {
                sharePage = new PlantShareView(context);
            }
            sharePage.bind(activity, info, shareData);
            view = sharePage;
        }

        ((ViewPager) container).addView(view, 0);
        // The cached instance itself is the page key, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
