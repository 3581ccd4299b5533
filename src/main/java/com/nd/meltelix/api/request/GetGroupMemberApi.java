/*
 * Requests one page of a group's member list with a GET to group_api/member, sending the result
 * through JsonResponseHandler to a GroupMemberCallback.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取群成员列表接口
 */
public final class GetGroupMemberApi extends ApiRequestBase {
    /**
     * Builds string parameters from the numbers, e.g. groupId 7, page 2 and pageSize 20 become
     * group_id=7, page=2 and page_size=20, then starts the request on a fresh instance.
     */
    public static void requestGroupMembers(Context context, long groupId, int page, int pageSize,
                                           GroupMemberCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", String.valueOf(groupId));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        GetGroupMemberApi api = new GetGroupMemberApi();
        api.execute(context, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "group_api/member";
    }
}
