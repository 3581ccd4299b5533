/*
 * Click handler for a photo item's body, forwarding its position and image path to
 * PhotoActionListener.onPhotoClick; with a null listener the click does nothing.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {

    private final PhotoActionListener listener;
    private final int position;
    private final String path;


    PhotoClickListener(final PhotoItemView view, final PhotoActionListener listener,
                              final int position, final String path) {
        this.listener = listener;
        this.position = position;
        this.path = path;
    }

    @Override
    public final void onClick(final View v) {
        if (listener != null)
            listener.onPhotoClick(position, path);
    }

}
