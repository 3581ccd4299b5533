/*
 * Click listener that hands the activity's result back through returnResult.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShowPicture1FirstClickListener implements View.OnClickListener
{
    private ShowPictureActivity1 activity;

    ShowPicture1FirstClickListener(ShowPictureActivity1 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.returnResult();
    }
}
