/*
 * Shows posts as PraiseView rows. It reuses the recycled view when it already is one and binds the
 * post at that position with the activity held by the base adapter.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.PraiseView;

final class PraisePostAdapter extends PostListAdapter2
{

    public PraisePostAdapter(PraiseFragment praisefragment, Activity activity, Fragment fragment)
    {
        // The PraiseFragment argument is not kept; only the activity and fragment reach
        // PostListAdapter2.
        super(activity, fragment);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PraiseView praiseview;
        if (view instanceof PraiseView)
        {
            praiseview = (PraiseView)view;
        } else
        {
            praiseview = null;
        }
        if (praiseview == null)
        {
            praiseview = new PraiseView(activity);
        }
        Post post = getPost(i);
        praiseview.bindPost(activity, post);
        return praiseview;
    }
}
