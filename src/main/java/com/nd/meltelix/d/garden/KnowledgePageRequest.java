/*
 * Signed-user POST request for "knowledge/page". It has no helper, so a caller builds the signed
 * parameters and calls execute itself.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

/**
 * 获取知识分页请求
 *
 */

public final class KnowledgePageRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return KnowledgePageRequest.PATH;
    }

	private static final String PATH = "knowledge/page";
}
