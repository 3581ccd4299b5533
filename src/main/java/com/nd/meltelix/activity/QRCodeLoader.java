/*
 * Builds the current user's QR code. The user id is turned into text, then UTF-8 bytes, then
 * Base64, drawn by createQrBitmap at a size taken from resources, and handed to QRCodeImageUpdater
 * on the UI thread.
 */
package com.nd.meltelix.activity;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;

import java.io.UnsupportedEncodingException;

final class QRCodeLoader implements Runnable
{
    private QRCodeActivity activity;
    private final ImageView imageView;

    QRCodeLoader(QRCodeActivity activity, ImageView imageView)
    {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void run()
    {
        final String value = String.valueOf(UserSessionManager.INSTANCE.getUserId());
        byte[] data;
        try
        {
            data = value.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // On this exception nothing is drawn and the image view is left as it was.
            return;
        }
        // Base64.DEFAULT adds line terminators, so the encoded text ends with a newline that
        // becomes part of the QR content.
        final String base64Value = Base64.encodeToString(data, Base64.DEFAULT);

        final int size = activity.getResources().getDimensionPixelSize(R.dimen.qr_code_size);
        final Bitmap bitmap = QRCodeActivity.createQrBitmap(base64Value, size);
        // A null bitmap leaves the image view unchanged.
        if (bitmap != null)
            activity.runOnUiThread(new QRCodeImageUpdater(this, imageView, bitmap));
    }
}
