/*
 * Response handler for one page of the private-message user search. After the base handler's
 * onSuccess, it passes the refresh flag, status code, parsed users and max id to the host's
 * handleResponse. The list's refresh spinner is stopped in onFinish.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.FansListResponseHandler;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class UserSearchCallback extends FansListResponseHandler {
    /**
     * Captured when the request is built, so the host can tell a refresh from a next-page load for
     * this response.
     */
    private final boolean isRefresh;
    private PrivateMessageUserSearchFragment host;

    UserSearchCallback(PrivateMessageUserSearchFragment host,
                       boolean isRefresh) {
        this.host = host;
        this.isRefresh = isRefresh;
    }

    /**
     * @see com.nd.meltelix.api.request.FansListResponseHandler#onSuccess(int, org.apache.http.Header[], org.json.JSONObject)
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers,
                                JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // 分页信息
        List<PaginationUserInfo> users = getUsers();
        // Read only after the base onSuccess has returned, then passed with the users so the host
        // can page on.
        long MaxId = getMaxId();
        host.handleResponse(isRefresh, statusCode, users, MaxId);
    }

    /**
     * @see com.nd.meltelix.api.request.FansListResponseHandler#onFinish()
     */
    @Override
    public final void onFinish() {
        // Kept in onFinish, so the refresh indicator stops even if onSuccess did not run.
        host.refreshListView.onRefreshComplete();
    }
}
