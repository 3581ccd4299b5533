package com.nd.meltelix.fragment;

import android.view.View;

final class LabelDetailClickListener implements View.OnClickListener
{
    private LabelDetailFragment fragment;

    LabelDetailClickListener(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Any click re-runs the fragment's load through retryLoad.
        LabelDetailFragment.retryLoad(fragment);
    }
}
