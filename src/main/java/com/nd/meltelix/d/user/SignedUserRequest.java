/*
 * Base for unencrypted requests with the base URL from RpcRequests.getUserAgent(). It also listens
 * to responses, passing each status code and body to LoginChecker.checkLoginResult and calling
 * LoginChecker.register when a request finishes. All four overrides are final.
 */
package com.nd.meltelix.d.user;

import com.nd.meltelix.flavor.BaseRpcRequest;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.request.ResponseListener;
import com.nd.meltelix.util.LoginChecker;

import org.json.JSONObject;

/**
 * 基础签名请求类 SignedUserRequest
 * 必须在request中指定POST/GET，以及path
 */
public abstract class SignedUserRequest extends BaseRpcRequest implements ResponseListener {

	@Override
	public final boolean handleResponse(final int statusCode, final JSONObject response) {
		return LoginChecker.checkLoginResult(statusCode, response);
	}

	@Override
	public final String getBaseUrl() {
		return RpcRequests.getUserAgent();
	}

	@Override
	public final boolean isEncrypted() {
		return false;
	}

	@Override
	public final void onFinished() {
		LoginChecker.register();
	}
	
}
