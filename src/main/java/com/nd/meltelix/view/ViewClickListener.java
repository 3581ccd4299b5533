/*
 * View option handler of MoreOptionPopup: it reports a click event, runs the host's onView
 * callback, then calls the popup's dismiss listener. The callback and the listener are each
 * skipped when null.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class ViewClickListener implements View.OnClickListener {
    private MoreOptionPopup popup;

    private final OnViewListener callback;

    ViewClickListener(MoreOptionPopup popup, OnViewListener callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("share_view", "查看它的植物");

        if (this.callback != null) {
            this.callback.onView();
        }
        if (this.popup.dismissListener != null) {
            this.popup.dismissListener.onDismiss();
        }
    }
}
