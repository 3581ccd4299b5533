/*
 * Callback for a BaikePageCallback request, which receives the context, user id and keyword type.
 * Loaded pages go to HomePageFollowPostListFragment in one of two ways: through the adapter's
 * saveActivityPages, or through handleResponseAt with the reset flag and the response version.
 * Success and failure both call tryFinish on the CountdownGate, and hideLoading counts it down.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.d.garden.BaikePageCallback;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class HomePageFollowPostCallback extends BaikePageCallback {

    private HomePageFollowPostListFragment mFragment;
    private final boolean resetData;
    private final CountdownGate callback;
    /**
     * Only whether this is null is checked. That choice picks the delivery path in onPageLoaded.
     */
    private final FetchState dataSource;

    HomePageFollowPostCallback(HomePageFollowPostListFragment fragment,
            Context ctx, String userId, int keywordType,
            CountdownGate callback, FetchState dataSource,
            boolean resetData) {

        super(ctx, userId, keywordType);
        this.mFragment = fragment;
        this.callback = callback;
        this.dataSource = dataSource;
        this.resetData = resetData;
    }

    @Override
    protected final void onPageLoaded(List<BaikePageBean> newData, long version) {

        // Without a fetch state the pages go straight to the page adapter
        if (dataSource == null) {
            mFragment.adapter.saveActivityPages(newData);

        } else {
            // The version returned with the page goes along to handleResponseAt, together with
            // resetData.
            mFragment.handleResponseAt(resetData, version, newData);
        }
        this.callback.tryFinish();
    }

    @Override
    public final void onFailure(final HttpResult result) {
        this.callback.tryFinish();
    }

    @Override
    public final void hideLoading() {
        this.callback.countDown();
    }
}
