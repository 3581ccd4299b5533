/*
 * Receives the login response and drives the flow listener that wraps the caller's listener.
 * Transport start and finish map to onDismiss and onReset, and every failure overload maps to
 * onSelect with the status code. A success flagged by the base handler stores the token and user
 * id in the session, then requests user/get and hands the credentials and listener to
 * LoginCallback to finish. The flow therefore spans two requests, and the listener's latches keep
 * each hook to one run across both.
 */
package com.nd.meltelix.network.api.garden.login;

import android.content.Context;
import android.util.Log;

import com.nd.meltelix.callback.PageActionListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GetUserRequest;
import com.nd.meltelix.d.garden.LoginCallback;
import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler extends ApiResponseHandler {
    private final boolean saveCredentials;
    private final PageActionListener loginListener;
    private final Context context;
    private final String userName;
    private final String password;

    public LoginResponseHandler(final Context context, final String userName, final String password, final boolean isSave, final PageActionListener listener) {
        this.userName = userName;
        this.password = password;
        this.context = context;
        this.saveCredentials = isSave;
        // Passing this wrapped listener on means any later wrap of it returns the same instance
        // with the same latches.
        this.loginListener = LoginFlowListener.wrap(this.context, listener);
    }

    @Override
    public final void onFailure(final int code, final Header[] headers, final String responseString, final Throwable throwable) {
        super.onFailure(code, headers, responseString, throwable);
        // The base handler runs first for every failure overload; the listener's failure latch
        // ignores repeated calls.
        this.loginListener.onSelect(code);
    }

    @Override
    public final void onFailure(final int code, final Header[] headers, final Throwable throwable, final JSONArray errorResponse) {
        super.onFailure(code, headers, throwable, errorResponse);
        this.loginListener.onSelect(code);
    }

    @Override
    public final void onFailure(final int code, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
        super.onFailure(code, headers, throwable, errorResponse);
        this.loginListener.onSelect(code);
    }

    @Override
    public final void onSuccess(final int code, final Header[] headers, final JSONObject jsonObject) {
        super.onSuccess(code, headers, jsonObject);
        // Stays null when result is missing; if the inherited success flag is still set, the
        // NullPointerException below is reported as a failure.
        JSONObject selectJsonObject = null;
        try {
            selectJsonObject = jsonObject.getJSONObject("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (success) {
            try {
                final JSONObject data = selectJsonObject.getJSONObject("data");
                final String token = data.getString("token");
                // The id is put into the session and reused as destuserid for the user/get
                // request.
                long userId = data.getLong("user_id");
                final UserInfo userInfo = new UserInfo();
                userInfo.setUserId(userId);
                UserSessionManager.INSTANCE.setUserInfo(userInfo);
                UserSessionManager.INSTANCE.setToken(token);
                final JSONObject requestParams = new JSONObject();
                requestParams.put("destuserid", userId);
                final GetUserRequest getUser = new GetUserRequest();
                final ConvertJsonRequestParams params = RpcRequests.buildSignedParams("user/get", requestParams);
                final LoginCallback callback = new LoginCallback(this.context, this.userName, password, this.saveCredentials, this.loginListener);
                getUser.execute(this.context, null, params, callback);
            } catch (Exception e) {
                Log.e("Login", "login-exception", e);
                // A parsing failure is reported with the negated code, e.g. 200 becomes -200,
                // which keeps it distinct from the plain code used in the else branch.
                this.loginListener.onSelect(-this.code);
            }
        } else {
            this.loginListener.onSelect(this.code);
        }
    }

    @Override
    public final void onStart() {
        // Shows the progress dialog; repeated starts are ignored by the listener's latch.
        this.loginListener.onDismiss();
    }

    @Override
    public final void onFinish() {
        // Fires after this request only; because onReset waits for an outcome, a success that
        // moves on to user/get leaves the dialog open until that flow reports.
        this.loginListener.onReset();
    }
}
