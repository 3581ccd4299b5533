/*
 * Loads user-center data for the post editor. It appends the user's honor name as one more label
 * and redraws the label view. A progress dialog is shown and hidden around the load, and errors
 * while showing or dismissing it are ignored.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.d.user.UserCenterCallback;

final class HonorLabelResponseHandler extends UserCenterCallback {

    private EditPostActivity activity;
    private ProgressDialog progressDialog = null;

    /**
     * context and timeout are passed unchanged to UserCenterCallback.
     */
    HonorLabelResponseHandler(EditPostActivity activity, Context context, long timeout) {
        super(context, timeout);
        this.activity = activity;
    }

    @Override
    protected final void onUserCenterLoaded(UserCenterInfo mUserCenterInfo) {
        try{
            // A null point info throws before the list is touched, so the labels stay as they
            // were.
            String honorname = mUserCenterInfo.mPointInfo.getHonorname();
            LabelInfo remoteLabel = new LabelInfo();
            remoteLabel.setName(honorname);
            activity.labels.add(remoteLabel);
            // The same setLabels arguments are used here as when a label is removed, so the view
            // stays in step with the list.
            activity.labelTagView.setLabels(activity.activity, activity.labels, activity.labelNames, true, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoading() {
        try {
            progressDialog = ProgressDialog.show(activity.activity, "", "加载中...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void hideLoading() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
