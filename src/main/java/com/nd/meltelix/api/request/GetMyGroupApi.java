/*
 * Request descriptor for a GET to /group_api/my_group, the user's groups, with the encryption flag
 * and base URL from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * 获取我的群组列表接口
 */
public final class GetMyGroupApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/group_api/my_group";
    }
}
