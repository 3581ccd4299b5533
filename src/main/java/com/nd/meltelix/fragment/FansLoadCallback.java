/*
 * Handles a fans-list response for FansFragment. After the parent class processes the JSON, the
 * parsed users and max id go to the fragment's handleResponse. On finish, the fragment's
 * pull-to-refresh animation is ended.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.api.request.FansListResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class FansLoadCallback extends FansListResponseHandler {

    private FansFragment fragment;

    /**
     * Passed to handleResponse unchanged.
     */
    private final boolean refresh;

    FansLoadCallback(FansFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // getUsers and getMaxId are read only after this call, so they see the state it leaves
        // behind.
        super.onSuccess(statusCode, headers, response);
        List<PaginationUserInfo> data = getUsers();
        // No status check is made here; statusCode goes to the fragment along with the data.
        fragment.handleResponse(refresh, statusCode, data, getMaxId());
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}

    /**
     * Ends the pull-to-refresh animation on the fragment's refreshListView.
     */
    @Override
    public final void onFinish() {
    	fragment.refreshListView.onRefreshComplete();
    }

}
