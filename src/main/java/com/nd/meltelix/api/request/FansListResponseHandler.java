/*
 * Holds one page of users from a JSON response. Each onSuccess replaces the stored list and its
 * last id, and subclasses read them back through the protected getters.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class FansListResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    private List<PaginationUserInfo> users = new ArrayList<PaginationUserInfo>();

    /**
     * Long.MIN_VALUE until a response arrives, then whatever CacheUtils.getLastId returns for the
     * parsed users.
     */
    private long maxId = Long.MIN_VALUE;

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject body) {
        users = CacheUtils.parseUsers(statusCode, body);
        maxId = CacheUtils.getLastId(users);
    }

    protected final List<PaginationUserInfo> getUsers() {
        return users;
    }

    protected final long getMaxId() {
        return maxId;
    }
}
