/*
 * Handles a post search response. Loaded posts go, with the refresh flag and the expiry time, to
 * the fragment's handleResponseAt. On failure, and again when loading ends, it schedules a
 * runnable 250 ms later that completes the pull-to-refresh on the fragment's list. The fragment
 * field is package-visible so those runnables can reach it.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.d.garden.SharePostListCallback;
import com.nd.meltelix.contact.HttpResult;

import java.util.List;

final class FreeShareSearchCallback extends SharePostListCallback {

    final FreeShareSearchFragment fragment;
    private final boolean refresh;

    FreeShareSearchCallback(FreeShareSearchFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onFailure(HttpResult result) {
        // The base failure handling runs before the delayed stop is queued.
        super.onFailure(result);
        fragment.refreshListView.postDelayed(new SearchErrorRefreshRunnable(this), 250);
    }

    @Override
    protected final void onPostsLoaded(List<Post> items, long expiredDate) {
        fragment.handleResponseAt(refresh, expiredDate, items);
    }

    @Override
    public final void hideLoading() {
        // The base class hides its loading state first, and only then is the list's refresh stop
        // scheduled.
        super.hideLoading();
        fragment.refreshListView.postDelayed(new SearchDoneRefreshRunnable(this), 250);
    }
}
