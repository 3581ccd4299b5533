/*
 * Base for the result handlers of a PrivateMessageHomeItemView's requests. While loading, it hides
 * the operation panel, selects the row and shows a progress dialog with no title or message. On
 * hide, it deselects the row, calls the fragment's markIdle and dismisses the dialog. Failures
 * show the subclass's getErrorText as a toast.
 */
package com.nd.meltelix.view;

import android.app.ProgressDialog;
import android.view.View;

import com.nd.meltelix.d.garden.BooleanResultCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.ViewUtil;

abstract class PrivateMessageRequestCallback extends BooleanResultCallback {

    private PrivateMessageHomeItemView owner;

    private ProgressDialog progressDialog;

    PrivateMessageRequestCallback(PrivateMessageHomeItemView owner) {
        super();
        this.owner = owner;
    }

    public abstract String getErrorText();

    @Override
    public final void onFailure(final HttpResult error) {
        // Any exception here is swallowed, including one from a null error or from the toast.
        try {
            final int code = error.statusCode;
            final String error_string = getErrorText();
            ViewUtil.showToastMessage(this.owner.activity, error_string);
        } catch (final Exception e) {
            // nothing
        }
    }

    @Override
    public final void showLoading() {

        this.owner.operationView.setVisibility(View.GONE);
        this.owner.view.setSelected(true);
        try {
            // The dialog is kept so hideLoading can dismiss it; if show throws, the field keeps
            // its earlier value.
            progressDialog = ProgressDialog.show(this.owner.activity, null, null);
        } catch (Exception e) {
            // nothing to do
        }
    }

    @Override
    public final void hideLoading() {
        this.owner.view.setSelected(false);
        this.owner.fragment.markIdle();
        try {
            // If no dialog was ever created, the resulting exception is caught here, and markIdle
            // above has already run by then.
            progressDialog.dismiss();
        } catch (final Exception e) {
            // nothing
        }
    }

}
