/*
 * Handles the followed-users response for HomepageFollowFragment. CacheUtils parses users from the
 * JSON, and on HTTP 200 they go to onDataLoaded with the last id derived from the list. On
 * failure, the current end time leaves loadedIds so that page can be requested again.
 */
package com.nd.meltelix.fragment;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class HomepageFollowLoadCallback extends com.loopj.android.http.JsonHttpResponseHandler {

    private HomepageFollowFragment fragment;

    private final boolean refresh;

    HomepageFollowLoadCallback(HomepageFollowFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The page's id is forgotten, so the next load asks for it again.
        fragment.loadedIds.remove(fragment.paging.getEndTime());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Parsing runs before the status check, so a non-200 success parses the users but forwards
        // nothing and leaves the end time in loadedIds.
        List<PaginationUserInfo> users = CacheUtils.parseUsers(statusCode, response);
        if (statusCode == HttpStatus.SC_OK) {
            // Unlike HomepageFansLoadCallback, the next id here comes from CacheUtils.getLastId
            // over the parsed list.
            fragment.onDataLoaded(refresh, statusCode, users, CacheUtils.getLastId(users));
        }
    }

}
