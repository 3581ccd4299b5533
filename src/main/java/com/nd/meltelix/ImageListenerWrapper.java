package com.nd.meltelix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Passes every loading event on to the wrapped listener (which may be null); once the image is
 * loaded it first gives the ImageView the scale type and background resource it was made with.
 */
public final class ImageListenerWrapper implements ImageLoadingListener {

    private final ImageView.ScaleType scaleType;
    private final int backgroundResId;
    private final ImageLoadingListener listener;

    private ImageListenerWrapper(ImageView.ScaleType scaleType, int backgroundResId, ImageLoadingListener listener) {
        this.scaleType = scaleType;
        this.backgroundResId = backgroundResId;
        this.listener = listener;
    }

    public static ImageLoadingListener wrap(ImageView.ScaleType scaleType, int backgroundResId, ImageLoadingListener listener) {
        return new ImageListenerWrapper(scaleType, backgroundResId, listener);
    }

    /**
     * A wrapper is returned as it is; any other listener gets one that leaves the view's scale
     * type and background alone.
     */
    public static ImageLoadingListener wrapDefault(ImageLoadingListener listener) {
        if (listener instanceof ImageListenerWrapper) {
            return listener;
        }
        return new ImageListenerWrapper(null, 0, listener);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (listener != null) {
            listener.onLoadingStarted(imageUri, view);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (listener != null) {
            listener.onLoadingFailed(imageUri, view, failReason);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view instanceof ImageView) {
            if (scaleType != null) {
                ((ImageView) view).setScaleType(scaleType);
            }
            if (backgroundResId != 0) {
                view.setBackgroundResource(backgroundResId);
            }
        }
        if (listener != null) {
            listener.onLoadingComplete(imageUri, view, loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (listener != null) {
            listener.onLoadingCancelled(imageUri, view);
        }
    }
}
