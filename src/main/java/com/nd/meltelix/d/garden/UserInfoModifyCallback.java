/*
 * Handles the response to a user info change inside an activity. A progress dialog is shown on
 * start and dismissed on finish. On success the listener gets the new value and a confirmation
 * toast appears. The outcome is read from the success and code fields of the base handler after
 * its onSuccess has run.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 根据用户设置，保存设置
 */
public final class UserInfoModifyCallback extends ApiResponseHandler {
    private TextCallback listener;
    private Activity activity;
    private String newValue;
    private ProgressDialog progressDialog;

    public UserInfoModifyCallback(Activity activity, TextCallback listener, String newValue) {
        this(activity, null, listener, newValue);
    }

    public UserInfoModifyCallback(Activity activity, ProgressDialog progressDialog, TextCallback listener, String newValue) {
        this.activity = activity;
        this.listener = listener;
        this.newValue = newValue;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        // The base call comes first, since the branch below reads its success and code fields.
        super.onSuccess(statusCode, headers, response);

        if(super.success) {
            if(listener != null) {
                listener.onResult(newValue);
            }

            ViewUtil.showTickToast(activity, "信息修改成功");
            // An empty new value closes the activity after the toast; a non-empty one leaves it
            // open.
            if (TextUtils.isEmpty(newValue)) {
                // 直接返回
                activity.finish();
            }
        }else{
            // The failure toast text is built from the base class code through a prefix helper,
            // with a default failure message.
            ViewUtil.showToastMessage(activity, AppUtils.getPrefixedString(activity, super.code, "信息修改失败"));
        }
    }

    @Override
    public final void onStart() {
        try {
            if (progressDialog == null) {
                // Created here when none was given; a passed-in dialog is shown again only if it
                // is hidden.
                progressDialog = ProgressDialog.show(activity, null, "正在更新您的信息，请稍候...");
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setMessage("正在更新您的信息，请稍候...");
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFinish() {
        // progressDialog is null if no dialog was passed in and onStart never ran; the catch
        // absorbs that case.
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

}
