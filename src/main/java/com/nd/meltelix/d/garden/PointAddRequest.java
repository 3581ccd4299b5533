/*
 * Describes a signed POST to point/add; the caller supplies the parameters and the handler when
 * executing it.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class PointAddRequest extends SignedUserRequest {

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "point/add";
	}
}
