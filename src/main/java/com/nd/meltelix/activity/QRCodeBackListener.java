/*
 * Back button listener that finishes the activity held in QRCodeActivity's activity field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class QRCodeBackListener implements View.OnClickListener
{
    private QRCodeActivity activity;

    QRCodeBackListener(QRCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.activity.finish();
    }
}
