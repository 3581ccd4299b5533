/*
 * Login endpoint as a POST on the no-cache user base. login puts user_name and password into a
 * JSON body, signs it for the login path and sends it through this class's execute, which only
 * sends when a network is available. requestNpush has package access and is called by
 * LoginFlowListener after a successful login to fetch push counts into an NpushGetHandler.
 */
package com.nd.meltelix.network.api.garden.login;

import android.content.Context;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GetNpushRequest;
import com.nd.meltelix.d.user.NoCacheUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.Map;

import org.json.JSONObject;

public final class LoginRequest extends NoCacheUserRequest {

    /**
     * The page argument is fixed at 0; any exception while starting the request is printed and
     * swallowed so it cannot break the caller's success handling.
     */
    static void requestNpush(final Context context) {
        try {
            GetNpushRequest.getNpush(context, 0, new NpushGetHandler(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "login";
    }

    /**
     * Without a network the request is dropped and the response handler gets
     * no callback at all, not even loading hooks.
     */
    @Override
    public final void execute(final Context context, final Map<String, String> map, final ConvertJsonRequestParams params, final JsonHttpResponseHandler responseHandler) {
        if (CacheUtils.isNetworkAvailable(context)) {
            // Goes to sendRequest directly; any inherited execute logic between the two is
            // skipped.
            super.sendRequest(context, map, params, responseHandler);
        }
    }

    public static void login(final Context context, final String userName, final String password, final LoginResponseHandler responseHandler) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_name", userName);
            jsonObject.put("password", password);
            final LoginRequest loginRequest = new LoginRequest();
            // Calls this class's own execute, so the network check applies; a JSON error is
            // printed and nothing is sent.
            loginRequest.execute(context, null, RpcRequests.buildSignedParams(loginRequest.getPath(), jsonObject), responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
