/*
 * Opens the picture action popup, anchored at the bottom centre of the picture view. The popup's
 * completion goes to PictureDeleteCallback, which works through this listener's activity field.
 */
package com.nd.meltelix.activity;

import android.view.Gravity;
import android.view.View;

import com.nd.meltelix.view.CommonPopupWindow;

final class ShowPictureMoreListener implements View.OnClickListener
{
    /**
     * Package visible because PictureDeleteCallback reads it.
     */
    ShowPictureActivity activity;

    ShowPictureMoreListener(ShowPictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        new CommonPopupWindow(this.activity.activity, new PictureDeleteCallback(this), null).showAtLocation(this.activity.pictureView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
