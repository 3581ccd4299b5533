/*
 * Callback that parses a page of users from a response, using its status code, and passes the
 * PaginationUserInfo list to onUsersLoaded unchanged. showLoading is a final no-op; hideLoading
 * and onFailure do nothing but may be overridden.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

public abstract class UserListCallback implements ResponseCallback {
    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public void hideLoading() {
        // Do nothing
    }

    @Override
    public void onFailure(HttpResult result) {
        // Do nothing
    }

    @Override
    public final void onSuccess(HttpResult result) {
        onUsersLoaded(CacheUtils.parseUsers(result.statusCode, result.body));
    }

    protected abstract void onUsersLoaded(List<PaginationUserInfo> userList);
}
