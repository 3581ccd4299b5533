/*
 * Click listener bound to one fixed position; each click passes that position to
 * openUserMarkIntroduce on the QR code activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class QRCodeButtonListener implements View.OnClickListener
{
    private QRCodeActivity activity;
    private final int position;

    QRCodeButtonListener(QRCodeActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        activity.openUserMarkIntroduce(position);
    }
}
