/*
 * Receives one page of the share waterfall. The context, cache key and requested page number are
 * passed to PostListCallback. Loaded posts go, with the refresh flag and expiry, to the fragment's
 * handleResponseAt. The end of loading schedules WaterfallRefreshRunnable 250 ms later to stop the
 * refresh view.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.d.garden.PostListCallback;

import java.util.List;

final class FreeShareWaterfallCallback extends PostListCallback {

    /**
     * This field is package-visible so that WaterfallRefreshRunnable can reach the fragment's
     * refresh view.
     */
    final FreeShareWaterfallFragment fragment;
    private final boolean refresh;

    FreeShareWaterfallCallback(FreeShareWaterfallFragment fragment, Context context, String cacheKey, int requestedVersion, boolean refresh) {
        super(context, cacheKey, requestedVersion);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onPostsLoaded(List<Post> items, long expiredDate) {
        fragment.handleResponseAt(refresh, expiredDate, items);
    }

    @Override
    public final void hideLoading() {
        fragment.refreshView.postDelayed(new WaterfallRefreshRunnable(this), 250);
    }
}
