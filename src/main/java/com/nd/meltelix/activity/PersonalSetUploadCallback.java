/*
 * Follows the avatar image upload from start to finish. At the start it shows a progress dialog,
 * and it updates the dialog's message as files go up. When the uploaded URLs arrive, it sends a
 * signed user/modify request with the current nickname and the first URL as usericon. The reply is
 * handled by UserInfoModifyCallback, which gets the same dialog and a
 * PersonalSetUploadResultCallback that applies the new avatar. onLoadEnd dismisses the dialog and
 * shows an upload-failed toast.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;

import com.nd.meltelix.callback.PageLoadListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

import org.json.JSONObject;

final class PersonalSetUploadCallback implements PageLoadListener {
	private ProgressDialog progressDialog;
	final PersonalSetActivity activity;
	private final LocalBitmapInfo info;

	PersonalSetUploadCallback(PersonalSetActivity act, LocalBitmapInfo in) {
		activity = act;
		info = in;
	}

	@Override
	public void onLoadStart() {
        try {
            // The dialog is created on the first start and reused after that. A later start only
            // shows it again if it is hidden, and any exception is swallowed.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity.activity, null, "发送中，请稍候...");
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
	}

	@Override
	public void onProgress(int progress, int max) {
        try {
            // A single upload (progress 0, max 1) keeps the plain sending message. Otherwise
            // progress is shown counting from one: progress 1 of max 3 reads 2/3.
            if (!(progress == 0 && max == 1)) {
                String message = String.format("正在上传 %d/%d ...", progress + 1, max);
                progressDialog.setMessage(message);
            } else {
                progressDialog.setMessage("发送中，请稍候...");
            }
        } catch (Exception e) {
        }
	}

	@Override
	public void onUrlsLoaded(List<String> urls) {
        // Only the first URL is used, so urls needs at least one entry.
        String url = urls.get(0);
        try {
            JSONObject param = new JSONObject();
            param.put("nickname", UserSessionManager.INSTANCE.getNickname());
            param.put("usericon", url);
            UserModifyRequest request = new UserModifyRequest();
            ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams("user/modify", param);
            PersonalSetUploadResultCallback resultCallback = new PersonalSetUploadResultCallback(this, info);
            UserInfoModifyCallback callback =
                    new UserInfoModifyCallback(activity, progressDialog, resultCallback, url);
            request.execute(activity, null, requestParams, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onLoadEnd() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
        ViewUtil.showToastMessage(activity.activity, "照片上传失败");
	}
}
