/*
 * UI-thread step of the QR code load. QRCodeLoader posts it with runOnUiThread, so the finished
 * bitmap is set on the image view from the UI thread.
 */
package com.nd.meltelix.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class QRCodeImageUpdater implements Runnable
{
    private final ImageView imageView;
    private final Bitmap bitmap;

    QRCodeImageUpdater(QRCodeLoader loader, ImageView imageView, Bitmap bitmap)
    {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run()
    {
        imageView.setImageBitmap(bitmap);
    }
}
