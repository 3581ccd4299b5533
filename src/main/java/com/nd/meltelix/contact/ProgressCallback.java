package com.nd.meltelix.contact;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nd.meltelix.util.ViewUtil;

/**
 * Shows a progress dialog between showLoading() and hideLoading(), and shows a toast on failure.
 */
public abstract class ProgressCallback implements ResponseCallback {

    private final Activity activity;

    private ProgressDialog dialog;

    public ProgressCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final void onFailure(HttpResult result) {
        // Shows the same failure message for every status code. Any exception is swallowed.
        try {
            int statusCode = result.statusCode;
            String message = getFailureMessage();
            ViewUtil.showToastMessage(activity, message);
        } catch (Exception ex) {

        }
    }

    public abstract String getLoadingMessage();

    @Override
    public void showLoading() {
        try {
            String message = getLoadingMessage();
            // The dialog is kept for hideLoading(). Calling showLoading() twice replaces the
            // reference, so the first dialog is never dismissed here.
            dialog = ProgressDialog.show(activity, null, message);
        } catch (Exception ex) {

        }
    }

    @Override
    public void hideLoading() {
        // If showLoading() never ran or failed, dialog is null and the resulting exception is
        // swallowed.
        try {
            dialog.dismiss();
        } catch (Exception ex) {

        }
    }

    public abstract String getFailureMessage();
}
