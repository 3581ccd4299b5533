/*
 * POST request to point/get, built on SignedUserRequest for its base URL and login handling.
 */
package com.nd.meltelix.d.user;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * 个人中心相关-->请求基础积分信息
 *
 */
public final class PointGetRequest extends SignedUserRequest {
	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "point/get";
	}
}
