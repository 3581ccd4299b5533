/*
 * POST request to /user/bind on the encrypted CachedUserRequest base.
 */
package com.nd.meltelix.d.user;

import com.nd.meltelix.network.request.HttpMethod;

public final class UserBindRequest extends CachedUserRequest {

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "/user/bind";
	}

}
