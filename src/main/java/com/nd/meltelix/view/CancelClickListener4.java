/*
 * Cancel button handler of MoreOptionPopup: it reports a click event, then calls the popup's
 * dismiss listener, if one was set, so the host can close the popup.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class CancelClickListener4 implements View.OnClickListener {
    private MoreOptionPopup popup;

    CancelClickListener4(MoreOptionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("share_view", "取消");

        if ( this.popup.dismissListener != null) {
            this.popup.dismissListener.onDismiss();
        }
    }
}
