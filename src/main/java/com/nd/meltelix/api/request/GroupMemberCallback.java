/*
 * Callback that turns a successful response body into a CanYuUserInfoTotal and passes it to
 * onUserInfoLoaded; loading hooks and failure do nothing by default, and showLoading cannot be
 * overridden.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;

import org.json.JSONObject;

public abstract class GroupMemberCallback implements ResponseCallback {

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
    }

    @Override
    public final void onSuccess(HttpResult result) {
        final JSONObject response = result.body;
        // The whole body goes to the constructor as is; no status code check is made here.
        CanYuUserInfoTotal CanYuUserInfoTotal = new CanYuUserInfoTotal(response);
        onUserInfoLoaded(CanYuUserInfoTotal);
    }

    protected abstract void onUserInfoLoaded(CanYuUserInfoTotal userInfoTotal);
}
