/*
 * Handles the feedback request sent by FeedBackSubmitClickListener. It shows a progress dialog
 * while the request runs and closes the feedback screen on a reply flagged successful. On a failed
 * request, or on a reply whose success flag is false, it shows a failure toast instead. It reaches
 * the screen through the listener's activity field.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class FeedBackResponseHandler extends ApiResponseHandler {
	private FeedBackSubmitClickListener parentListener;
	private ProgressDialog progressDialog;

	FeedBackResponseHandler(FeedBackSubmitClickListener feedBackSubmitClickListener) {
		parentListener = feedBackSubmitClickListener;
	}

	@Override
    public final void onFailure(int statuscode, Header[] headers, Throwable throwable, JSONObject json) {
        super.onFailure(statuscode, headers, throwable, json);
        Toast.makeText(parentListener.activity.context, "反馈失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statuscode, Header[] headers, JSONObject json) {
        super.onSuccess(statuscode, headers, json);
        // success is an inherited field, read only after the superclass has handled the response.
        if (success) {
            Toast.makeText(parentListener.activity.context, "反馈成功", Toast.LENGTH_SHORT).show();
            parentListener.activity.finish();
        } else {
            Toast.makeText(parentListener.activity.context, "反馈失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        try {
            progressDialog = ProgressDialog.show(parentListener.activity.context, null, "正在反馈，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            // If onStart could not create the dialog, progressDialog is still null, and the
            // swallowed exception keeps onFinish quiet.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
