/*
 * Fetches the web version for the Android platform with a signed POST to "app/webvsn".
 * fetchWebVersion signs {"platform":"android"} with the request path and executes it, and an
 * AppWebVersionCallback receives the result through a JsonResponseHandler. Its execute override
 * calls sendRequest directly, with no network-availability check.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取web版本
 */
public final class WebVersionRequest extends SignedUserRequest {
    /**
     * 获取android平台的web版本
     *
     * @param context 上下文
     * @param callback 回调函数
     */
    public static void fetchWebVersion(Context context, AppWebVersionCallback callback) {
        WebVersionRequest request = new WebVersionRequest();
        JSONObject params = new JSONObject();
        try {
            // The platform is always the fixed string "android"; callers cannot choose another.
            params.put("platform", "android");
        } catch (Exception e) {
        }
        ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
        request.execute(context, null, requestParams, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final void execute(Context context, Map<String, String> headers, ConvertJsonRequestParams body, com.loopj.android.http.JsonHttpResponseHandler callback) {
        // Unlike the JPush id requests, this sends even when offline, so the callback's failure
        // handling runs instead of the call being dropped.
        super.sendRequest(context, headers, body, callback);
    }

    @Override
    public final String getPath() {
        return WebVersionRequest.PATH;
    }

    private static final String PATH = "app/webvsn";
}
