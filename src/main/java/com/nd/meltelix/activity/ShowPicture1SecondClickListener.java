/*
 * Click listener that hands the activity's result back through returnResult, the same as the first
 * listener.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShowPicture1SecondClickListener implements View.OnClickListener
{
    private ShowPictureActivity1 activity;

    ShowPicture1SecondClickListener(ShowPictureActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.returnResult();
    }
}
