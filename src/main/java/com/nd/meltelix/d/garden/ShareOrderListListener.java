/*
 * Turns a successful response into a list of share orders, parsed by CacheUtils, plus the
 * data.updatetimestamp value, and passes both to onOrderList. Failures and showLoading are no-ops,
 * while hideLoading stays overridable.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

public abstract class ShareOrderListListener implements ResponseCallback {

    @Override
    public final void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public final void onFailure(final HttpResult result) {
    }

    @Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        final List<FreeShareOrder> shareOrders = CacheUtils.parseFreeShareOrders(body);
        // Long.MIN_VALUE is passed when result, data or updatetimestamp is missing, while the
        // order list parsed above is delivered either way.
        long updateTimestamp = Long.MIN_VALUE;
        try {
            final JSONObject resultObject = body.getJSONObject("result");
            final JSONObject dataObject = resultObject.getJSONObject("data");
            updateTimestamp = dataObject.getLong("updatetimestamp");
        } catch (final Exception e) {
        }
        onOrderList(shareOrders, updateTimestamp);
    }

    protected abstract void onOrderList(List<FreeShareOrder> orders, long updateTimestamp);
}
