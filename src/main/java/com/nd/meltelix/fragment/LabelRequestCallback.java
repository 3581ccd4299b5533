/*
 * Receives the label created for a breed by LabelChooseCallback and opens its detail page in the
 * garden fragment's activity. hideLoading closes the progress dialog that LabelChooseCallback left
 * open.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;

import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.api.request.LabelInfoCallback;
import com.nd.meltelix.data.structure.LabelInfo;

final class LabelRequestCallback extends LabelInfoCallback {
    private LabelChooseCallback owner;
    private final ProgressDialog dialog;

    LabelRequestCallback(LabelChooseCallback owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected final void onLabelInfoLoaded(LabelInfo labelInfo) {
        LabelDetailActivity.start(owner.fragment.activity, labelInfo);
    }

    @Override
    public final void hideLoading() {
        LabelChooseCallback.dismissDialog(dialog);
    }
}
