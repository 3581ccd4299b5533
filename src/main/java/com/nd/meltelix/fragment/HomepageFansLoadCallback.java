/*
 * Handles the fans response for HomepageFansFragment. After the parent class parses the JSON, the
 * users, max id and status code go to onDataLoaded. A failure removes the current end time from
 * loadedIds, and onFinish does nothing.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.api.request.FansListResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class HomepageFansLoadCallback extends FansListResponseHandler {

    private HomepageFansFragment fragment;

    private final boolean refresh;

    HomepageFansLoadCallback(HomepageFansFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // getUsers and getMaxId are read after this call, so they see the state it leaves behind.
        super.onSuccess(statusCode, headers, response);
        List<PaginationUserInfo> data = getUsers();
        // No status check is made here; statusCode is passed on for the fragment to use.
        fragment.onDataLoaded(refresh, statusCode, data, getMaxId());
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The page's id is forgotten, so the next load asks for it again.
        fragment.loadedIds.remove(fragment.paging.getEndTime());
    }

    @Override
    public final void onFinish() {}

}
