/*
 * Gate callback for MessageFragment that shows a bare progress dialog on the first call and
 * dismisses it when the gate finishes. After that, an initialized fragment posts the
 * mark_readed_all_message event on the default EventBus.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;

import com.nd.meltelix.util.CountdownCallback;

final class ProgressDialogCallback implements CountdownCallback {
    private MessageFragment fragment;
    private ProgressDialog progressDialog;

    ProgressDialogCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFirstCall() {
        try {
            progressDialog = ProgressDialog.show(fragment.activity, null, null);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCountChanged(boolean success) {
    }

    @Override
    public final void onFinished() {
        try {
            // Any dismiss error is ignored, so the event below can still be posted.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (fragment.initialized) {
            de.greenrobot.event.EventBus.getDefault().post("mark_readed_all_message");
        }
    }
}
