package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.SharePostListCallback;
import com.nd.meltelix.data.structure.Post;

import java.util.List;

/**
 * Hands a page of column posts to ColumnFragment; whether they replace or append is fixed when the
 * request starts.
 */
final class ColumnPageCallback extends SharePostListCallback {
    private ColumnFragment fragment;
    private final boolean refresh;

    ColumnPageCallback(ColumnFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onPostsLoaded(List<Post> posts, long updateTimestamp) {
        fragment.handleResponseAt(refresh, updateTimestamp, posts);
    }

    @Override
    public final void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }
}
