/*
 * Handles the HTTP reply to a password-reset request sent from ForgotPasswordActivity. onStart
 * shows a progress dialog and onFinish dismisses it. All three onFailure variants (raw string,
 * JSON array and JSON object) call the superclass and then show the same failure toast. onSuccess
 * reads the inherited success and code fields. On success it returns the user name to the caller
 * with RESULT_OK and finishes the activity; otherwise it shows a message that
 * AppUtils.getPrefixedString builds from the code and the default failure text.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import com.nd.meltelix.R;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

final class ForgotPasswordResponseHandler extends ApiResponseHandler {

    /**
     * Handed back in the result intent under "user_name".
     */
    private String userName;
    private ForgotPasswordActivity activity;
    private ProgressDialog progressDialog;

    public ForgotPasswordResponseHandler(ForgotPasswordActivity activity,
            String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseBody,
            Throwable e) {
        super.onFailure(statusCode, headers, responseBody, e);
        Toast.makeText(this.activity.activity,
                R.string.reset_password_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable e,
            JSONArray errorResponse) {
        super.onFailure(statusCode, headers, e, errorResponse);
        Toast.makeText(this.activity.activity,
                R.string.reset_password_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable e,
            JSONObject errorResponse) {
        super.onFailure(statusCode, headers, e, errorResponse);
        Toast.makeText(this.activity.activity,
                R.string.reset_password_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        // The superclass handles the response first; the inherited success and code fields are
        // read only after that.
        super.onSuccess(statusCode, headers, response);
        if (this.success) {
            Toast.makeText(this.activity.activity,
                    R.string.reset_password_success_go_relogin,
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The starting activity receives this extra along with RESULT_OK.
            intent.putExtra("user_name", this.userName);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            // Returning here keeps the failure toast below from also appearing.
            return;
        }
        Toast.makeText(
                this.activity.activity,
                AppUtils.getPrefixedString(this.activity.activity, this.code,
                        this.activity
                                .getString(R.string.reset_password_failure)),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStart() {
        // Any exception from showing the dialog is swallowed, which leaves progressDialog null.
        try {
            this.progressDialog = ProgressDialog.show(this.activity.activity,
                    null, this.activity.getText(R.string.sending));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            // If onStart failed, progressDialog is null. The catch absorbs the exception from
            // dismiss.
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
