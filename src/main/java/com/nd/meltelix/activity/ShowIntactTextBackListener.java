/*
 * Back button listener that finishes the full-text activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShowIntactTextBackListener implements View.OnClickListener
{
    private ShowIntactTextActivity activity;

    ShowIntactTextBackListener(ShowIntactTextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }
}
