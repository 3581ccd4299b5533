/*
 * Submit handler for the feedback form. It trims the contact and content fields and refuses empty
 * content with a toast. Otherwise it posts both fields as signed JSON to app/feedback, and
 * FeedBackResponseHandler handles the progress dialog and the result.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.d.garden.FeedbackRequest;
import com.nd.meltelix.flavor.RpcRequests;

import org.json.JSONObject;

final class FeedBackSubmitClickListener implements View.OnClickListener {
	FeedBackActivity activity;

	FeedBackSubmitClickListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	@Override
    public final void onClick(View v) {
        String contact = activity.contactEdit.getText().toString().trim();
        String content = activity.contentEdit.getText().toString().trim();
        // Only content is required; an empty contact is sent as an empty string.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity.context, "你还没有填写任何内容", Toast.LENGTH_SHORT).show();
        } else {
            // JSON or request errors are swallowed, so if building fails nothing is sent and no
            // toast appears.
            try {
                JSONObject json = new JSONObject();
                json.put("contact", contact);
                json.put("content", content);

                FeedbackRequest request = new FeedbackRequest();
                ConvertJsonRequestParams params = RpcRequests.buildSignedParams("app/feedback", json);
                request.execute(activity.activity, null, params, new FeedBackResponseHandler(this));
            } catch (Exception e) {
            }
        }
    }
}
