/*
 * Handles a label-list request. showLoading opens a progress dialog, and when labels arrive the
 * first one goes, with that dialog, to a LabelLoadHandler. With no handler, the dialog is closed
 * here and LabelDetailActivity is started for the label.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.LabelListCallback;
import com.nd.meltelix.contact.HttpResult;

import java.util.List;

final class LabelDetailLoadCallback extends LabelListCallback {
    
    private final Activity activity;
    private final LabelLoadHandler callback;

    /**
     * Set only by showLoading; stays null if showLoading never ran or ProgressDialog.show threw.
     */
    private ProgressDialog progressDialog;

    LabelDetailLoadCallback(Activity activity, LabelLoadHandler callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Swallows every exception, including the one from a null dialog, so a dialog that was never
     * shown or is already gone raises no error.
     */
    private void dismissDialog() {
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailure(HttpResult httpResult) {
        this.dismissDialog();
    }

    @Override
    protected final void onLabelsLoaded(List<LabelInfo> labelInfos) {
        LabelInfo labelInfo = null;
        // An empty list yields a null label, which still flows on to the handler or to
        // LabelDetailActivity.start.
        if (!labelInfos.isEmpty()) {
            labelInfo = labelInfos.get(0);
        }
        // In this branch the dialog is not dismissed here, so closing it is the handler's job.
        if (callback != null) {
            callback.onLabelLoaded(this.progressDialog, labelInfo);
        } else {
            this.dismissDialog();
            LabelDetailActivity.start(this.activity, labelInfo);
        }
    }

    @Override
    public final void showLoading() {
        try {
            this.progressDialog = ProgressDialog.show(activity, null, "加载中...");
        } catch (Exception e) {
        }
    }

}
