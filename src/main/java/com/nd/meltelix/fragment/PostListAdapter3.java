/*
 * Post list adapter for LabelDetailFragment that puts a LabelTopView header at position 0 above
 * the posts. The header shows the fragment's labelInfo and the userInfo field. Post rows come from
 * the superclass, with positions shifted by one.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.LabelTopView;

import java.util.List;

public final class PostListAdapter3 extends PostListAdapter2
{
    /**
     * Set directly by CanYuUserInfoResponseHandler and null until that reply arrives. The header
     * is bound with whatever value is present.
     */
    CanYuUserInfoTotal userInfo;
    private LabelDetailFragment fragment;

    public PostListAdapter3(LabelDetailFragment fragment, Activity activity,
            Fragment parent)
    {
        super(activity, parent);
        this.fragment = fragment;
    }

    @Override
    public final Post getPost(int position)
    {
        // Row 1 is the first post: position 1 maps to index 0.
        return posts.get(position - 1);
    }

    @Override
    public final void setData(boolean isRefresh, List<?> data)
    {
        // A refresh clears the posts; otherwise the page is appended. Items that are not Post are
        // skipped. No redraw happens here, unlike the search adapter.
        if (isRefresh)
        {
            posts.clear();
        }

        if (data != null)
        {
            for (int i = 0, size = data.size(); i < size; i++)
            {
                Object object = data.get(i);
                if (object instanceof Post)
                {
                    Post bean = (Post) object;
                    posts.add(bean);
                }
            }
        }
    }

    @Override
    public final int getCount()
    {
        // Example: five posts give six rows, the extra one being the header.
        return posts.size() + 1;
    }

    @Override
    public final Object getItem(int position)
    {
        return getPost(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        if (position == 0)
        {
            LabelTopView labelTopView = null;
            if (convertView instanceof LabelTopView)
            {
                labelTopView = (LabelTopView) convertView;
                view = labelTopView;
            }
            if (labelTopView == null)
            {
                labelTopView = new LabelTopView(activity);
                view = labelTopView;
            }
            labelTopView.bind(fragment.activity, fragment.labelInfo, userInfo);
        }
        else
        {
            view = super.getView(position, convertView, parent);
        }
        return view;
    }
}
