/*
 * Tracks the upload of a new avatar picture with a progress dialog, then sends the first returned
 * URL, with the current nickname, to user/modify. When UserInfoModifyCallback reports a result,
 * the local scaled file is deleted, the session's avatar URL is updated, the avatar view reloads
 * and the activity's result is set to OK. The dialog made in onLoadStart is shared with
 * UserInfoModifyCallback, and onProgress and onLoadEnd reach it through the same field.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;

import com.nd.meltelix.callback.PageLoadListener;
import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Follows the avatar upload, writes the returned URL to the profile, then shows the new avatar.
 */
final class AvatarUploadCallback implements PageLoadListener {
    private AvatarEditActivity activity;
    private final LocalBitmapInfo info;
    /**
     * Created on the first onLoadStart and reused after that; it is null until then, and each use
     * sits in a try block, so an early call simply does nothing.
     */
    private ProgressDialog progressDialog;

    AvatarUploadCallback(AvatarEditActivity activity, LocalBitmapInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onLoadStart() {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity, null, "发送中，请稍候...");
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(int progress, int total) {
        try {
            // An upload of a single file keeps the plain sending message; otherwise the count is
            // shown from 1, e.g. progress 0 of total 3 reads 正在上传 1/3.
            if (progress == 0 && total == 1) {
                progressDialog.setMessage("发送中，请稍候...");
            } else {
                progressDialog.setMessage(String.format("正在上传 %d/%d ...", progress + 1, total));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        // Only one picture is uploaded, so only the first URL becomes the new user icon.
        final String url = urls.get(0);
        try {
            JSONObject params = new JSONObject();
            params.put("nickname", UserSessionManager.INSTANCE.getNickname());
            params.put("usericon", url);
            new UserModifyRequest().execute(activity, null,
                    RpcRequests.buildSignedParams("user/modify", params),
                    new UserInfoModifyCallback(activity, progressDialog, new TextCallback() {
                        @Override
                        public void onResult(String newUrl) {
                            // Runs with the URL passed back by UserInfoModifyCallback; the scaled
                            // local file is deleted once the server holds the picture, and the
                            // view then reloads from newUrl.
                            List<LocalBitmapInfo> bitmaps = new ArrayList<LocalBitmapInfo>();
                            bitmaps.add(info);
                            PhotoUtil.deleteFiles(bitmaps);
                            UserSessionManager.INSTANCE.setAvatarUrl(newUrl);
                            ViewUtil.loadImage(newUrl, activity.avatarImage);
                            activity.setResult(AvatarEditActivity.RESULT_OK);
                        }
                    }, url));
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
        ViewUtil.showToastMessage(activity, "照片上传失败");
    }
}
