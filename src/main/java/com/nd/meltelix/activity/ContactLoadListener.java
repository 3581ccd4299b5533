/*
 * Response callback for the contact list request: showLoading opens a progress dialog, and a
 * successful response is handed to ContactLoadTask, which parses it off the main thread and later
 * dismisses that dialog. A failure dismisses the dialog directly, and hideLoading does nothing.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

final class ContactLoadListener implements ResponseCallback {

    final ContactActivity activity;
    ProgressDialog progressDialog;

    ContactLoadListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        try {
            // If show throws, progressDialog stays null; both dismiss paths sit in try blocks, so
            // that null case is swallowed there too.
            progressDialog = ProgressDialog.show(activity.activity, null,
                    "正在加载，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(HttpResult result) {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(HttpResult result) {
        new ContactLoadTask(this, result).execute();
    }

}
