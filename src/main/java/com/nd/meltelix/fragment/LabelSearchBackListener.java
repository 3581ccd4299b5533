/*
 * Click listener that, on any click, finishes the activity hosting the search result fragment,
 * closing the whole screen.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class LabelSearchBackListener implements View.OnClickListener
{
    private LabelSearchResultFragment fragment;

    LabelSearchBackListener(LabelSearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.activity.finish();
    }
}
