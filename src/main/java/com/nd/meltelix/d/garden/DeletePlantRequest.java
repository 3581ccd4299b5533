/*
 * Signed-user POST request for "garden/plantdel". It has no helper, so callers build and execute
 * the signed body themselves.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

/**
 * 删除植物请求
 *
 */

public final class DeletePlantRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return DeletePlantRequest.PATH;
    }

	private static final String PATH = "garden/plantdel";
}
