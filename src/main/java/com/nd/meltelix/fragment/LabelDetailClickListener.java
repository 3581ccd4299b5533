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
        // Any click checks the login first, and LabelDetailCallback then goes on.
        LabelDetailFragment.showLabelPopup(fragment);
    }
}
