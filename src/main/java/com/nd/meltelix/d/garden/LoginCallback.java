/*
 * Handles the server's answer to a login request and completes the client-side login on success.
 * Every HTTP failure and every unsuccessful result goes to the wrapped listener's onSelect with a
 * code. On success it stores the session token and the raw response as UserLoginInfo, resets
 * caches and user data, and broadcasts "change_user" on the EventBus. If the context is an
 * Activity, it then hides the keyboard and finishes that Activity with RESULT_OK. onStart and
 * onFinish map to the listener's onDismiss and onReset.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserLoginInfo;
import com.nd.meltelix.callback.PageActionListener;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.network.api.garden.login.LoginFlowListener;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户登录的回调
 */
public final class LoginCallback extends ApiResponseHandler {
    /**
     * password is kept as given in passwordMd5 and saved with the login info. All results go
     * through the LoginFlowListener wrapper, not the raw listener.
     */
    public LoginCallback(Context context, String username, String password, boolean toRemember,
                         PageActionListener listener) {
        userName = username;
        passwordMd5 = password;
        this.context = context;
        rememberLogin = toRemember;
        // The wrapper is built from this.context, so the context must already be assigned on the
        // line above.
        loginListener = LoginFlowListener.wrap(this.context, listener);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Each failure overload lets the base class run first, then reports the HTTP status code.
        loginListener.onSelect(statusCode);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, error, errorResponse);
        loginListener.onSelect(statusCode);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, error, errorResponse);
        loginListener.onSelect(statusCode);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonResult) {
        // super.onSuccess must run first, because it sets the inherited success and code fields
        // read below.
        super.onSuccess(statusCode, headers, jsonResult);
        // success and code are inherited fields, checked only after super.onSuccess has run.
        if (success) {
            // The context may not be an Activity, for example an application context; then the UI
            // steps are skipped but the session is still saved.
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            try {
                // 获取token
                String token = UserSessionManager.INSTANCE.getToken();

                // 保存用户登录信息
                String jsons = jsonResult.toString();
                UserLoginInfo info = new UserLoginInfo();
                info.mUserName = userName;
                info.mPasswordMd5 = passwordMd5;
                info.mToken = token;
                info.mJsons = jsons;

                // The info goes to CacheUtils and is also persisted through AppUtils, using the
                // same object for both.
                CacheUtils.restoreLoginInfo(info);

                AppUtils.saveLoginInfo(context, info);

                // Caches are reset and user data cleared before "change_user" is posted, so
                // subscribers see only the new user's state.
                AppUtils.resetCaches();
                AppUtils.clearUserData(JPushInterface.getRegistrationID(context));
                de.greenrobot.event.EventBus.getDefault().post("change_user");
                if (null != activity) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }

                    // 返回数据
                    Intent result = new Intent();
                    // The remember flag returns to the calling Activity under "login_now" with
                    // RESULT_OK.
                    result.putExtra("login_now", rememberLogin);
                    activity.setResult(Activity.RESULT_OK, result);

                    activity.finish();
                }

                // onRefresh runs even when there is no Activity to finish, so it marks a completed
                // login.
                loginListener.onRefresh();
            } catch (Exception e) {
                Log.e("Login", "login-exception", e);
                // Any exception in the success path is reported as the negated code, which
                // separates it from a plain server error code. For example, code 0 gives 0, and
                // code 5 gives -5.
                loginListener.onSelect(-code);
            }
        } else {
            // The server said the login did not succeed, so its code is passed on unchanged.
            loginListener.onSelect(code);
        }
    }

    @Override
    public final void onStart() {
        loginListener.onDismiss();
    }

    @Override
    public final void onFinish() {
        loginListener.onReset();
    }

    /**
     * The constructor sets all fields and nothing changes them afterwards.
     */
    private Context context;
    private PageActionListener loginListener;
    private String userName;
    private String passwordMd5;
    private boolean rememberLogin = false;
}
