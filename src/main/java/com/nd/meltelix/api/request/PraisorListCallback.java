/*
 * Extracts the praising users and the reported "total" from a response and passes both to
 * onPraisorsLoaded. The failure and loading hooks do nothing.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

public abstract class PraisorListCallback implements ResponseCallback {

    @Override
    public final void onSuccess(HttpResult result) {
        List<PaginationUserInfo> users = null;
        int total = 0;

        // If parseUsers throws, users stays null and total stays 0. If only "total" is missing,
        // the parsed users are kept and total is 0.
        try {
            users = CacheUtils.parseUsers(result.statusCode, result.body);
            total = result.body.getInt("total");
        } catch (Exception e) {}

        onPraisorsLoaded(users, total);
    }

    protected abstract void onPraisorsLoaded(List<PaginationUserInfo> users, int total);

    @Override
    public final void showLoading() {}

    @Override
    public void onFailure(HttpResult response) {}

    @Override
    public void hideLoading() {}

}
