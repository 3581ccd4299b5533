/*
 * Loads the free-share content for a post, stores it in the adapter's freeShare field and reports
 * to the shared CountdownGate. Failure and hideLoading run the base-class behavior first and then
 * update the gate, with hideLoading being where this request counts down. SinglePostDataListener
 * later reads freeShare to choose the page size.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.d.garden.FreeShareCallback;
import com.nd.meltelix.util.CountdownGate;

final class FreeShareLoadCallback extends FreeShareCallback {
    private final CountdownGate loader;

    private SinglePostDetailActivity activity;

    FreeShareLoadCallback(SinglePostDetailActivity activity, CountdownGate loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onFailure(HttpResult result) {
        super.onFailure(result);
        loader.tryFinish();
    }

    @Override
    public void onShareLoaded(FreeShareData share) {
        activity.adapter.freeShare = share;
        loader.tryFinish();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        loader.countDown();
    }
}
