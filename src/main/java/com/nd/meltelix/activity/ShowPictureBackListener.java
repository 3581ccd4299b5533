/*
 * Back button listener that finishes the picture activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShowPictureBackListener implements View.OnClickListener
{
    private ShowPictureActivity activity;

    ShowPictureBackListener(ShowPictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }
}
