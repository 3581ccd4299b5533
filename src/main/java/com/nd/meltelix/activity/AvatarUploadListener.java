/*
 * Runs the avatar upload from the personal-info screen behind one progress dialog. The upload
 * reports a start, per-file progress and then the hosted URLs. The first URL is sent, with the
 * current nickname, to the signed user/modify RPC. That request's callback reuses the same dialog
 * and hands success to AvatarSaveCallback. onLoadEnd dismisses the dialog and shows a
 * photo-upload-failed toast.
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

final class AvatarUploadListener implements PageLoadListener {

    /**
     * Package-visible so AvatarSaveCallback can reach the avatar row and set the screen's result.
     */
    final EditPersonalInfoActivity activity;
    private final LocalBitmapInfo bitmap;
    /**
     * Created in onLoadStart and shared with the modify request. Until then it is null, and the
     * try blocks absorb the resulting exceptions.
     */
    private ProgressDialog progressDialog;

    AvatarUploadListener(EditPersonalInfoActivity activity, LocalBitmapInfo bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onLoadStart() {
        try {
            // A repeated start reshows the existing dialog instead of stacking a new one.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity.activity, null, "发送中，请稍候...");
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(int progress, int total) {
        try {
            // A single-file upload at its first step keeps the generic text. Otherwise the step is
            // shown one-based: progress 0 of total 2 reads 1/2.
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
        try {
            progressDialog.setMessage("发送中，请稍候...");
        } catch (Exception e) {
        }

        // Only the first URL is used. An empty list throws here, outside any try block.
        final String url = urls.get(0);

        try {
            JSONObject params = new JSONObject();
            // The nickname is sent again unchanged alongside the new icon.
            params.put("nickname", UserSessionManager.INSTANCE.getNickname());
            params.put("usericon", url);
            UserModifyRequest mNetRequest = new UserModifyRequest();
            ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams("user/modify", params);
            mNetRequest.execute(
                    activity,
                    null,
                    requestParams,
                    new UserInfoModifyCallback(activity, progressDialog,
                            new AvatarSaveCallback(this, bitmap), url));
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
