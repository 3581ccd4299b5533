/*
 * Request descriptor for a GET to group_api/topic_list, a group's topic list, with the encryption
 * flag and base URL from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * 获取群话题列表接口
 */
public final class GetGroupTopicListApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "group_api/topic_list";
    }
}
