/*
 * Click handler that reports the flags fixed at construction to the IconSelectListener; the
 * listener is called without a null check, so it must not be null.
 */
package com.nd.meltelix.view;

import android.view.View;

final class IconClickListener implements View.OnClickListener {

    private final IconSelectListener listener;
    private final int flags;


    IconClickListener(final FlowerMiddleView view, final IconSelectListener listener, final int flags) {
        this.listener = listener;
        this.flags = flags;
    }


    @Override
    public final void onClick(final View v) {
        listener.onIconSelected(flags);
    }

}
