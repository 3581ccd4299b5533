/*
 * Closes its BottomPopupWindow when the view it is attached to, the popup's content view, is
 * clicked.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    private BottomPopupWindow popup;

    PopupDismissClickListener(BottomPopupWindow window) {
        this.popup = window;
    }

    @Override
    public final void onClick(View v) {
        popup.onDismiss();
    }
}
