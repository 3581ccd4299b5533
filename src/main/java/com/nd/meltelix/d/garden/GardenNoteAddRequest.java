/*
 * POST request to garden/noteadd; base URL and login handling come from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 添加日记的请求
 */
public final class GardenNoteAddRequest extends SignedUserRequest {

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "garden/noteadd";
	}

}
