/*
 * Tells the server to clear the current user's JPush id with a signed POST to "user/clearjpushid"
 * that carries an empty JSON body. The static helper builds the request, signs it against the
 * request's own path and hands it to execute, which goes out only when the network is available.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 清除用户的JpushId请求
 */
public final class ClearJpushIdRequest extends SignedUserRequest {
	/**
	 * 清空JpushId
	 */
	public static void clearJpushId() {
        ClearJpushIdRequest request = new ClearJpushIdRequest();
		// The body is empty, but it still goes through buildSignedParams with the path, so the
		// request is signed like the others.
		ConvertJsonRequestParams params = RpcRequests.buildSignedParams(request.getPath(), new JSONObject());
		// The application instance is the context and the handler is a bare library handler, so no
		// app callback receives the response.
		request.execute(MelteLixApp.getInstance(), null, params, new com.loopj.android.http.JsonHttpResponseHandler());
	}

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    /**
     * 仅在网络可用时发送请求
     */
    @Override
    public final void execute(Context context, Map<String, String> headers, ConvertJsonRequestParams body, com.loopj.android.http.JsonHttpResponseHandler callback) {
        // When the network is unavailable the call is silently dropped: nothing is retried and no
        // callback runs.
        if (CacheUtils.isNetworkAvailable(context)) {
            super.sendRequest(context, headers, body, callback);
        }
    }

    @Override
    public final String getPath() {
        return ClearJpushIdRequest.PATH;
    }

	private static final String PATH = "user/clearjpushid";
}
