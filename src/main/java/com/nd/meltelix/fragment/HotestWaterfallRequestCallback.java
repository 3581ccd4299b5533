/*
 * Hottest-post callback for the waterfall list. It forwards loaded posts with its refresh flag and
 * ends the refresh animation 250 ms after loading is hidden.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.HotestPostListCallback;

import java.util.List;

final class HotestWaterfallRequestCallback extends HotestPostListCallback {
	final HotestWaterfallPostListFragment fragment;
	private final boolean refresh;

	HotestWaterfallRequestCallback(HotestWaterfallPostListFragment fragment, Context context, String label, int typeId, boolean refresh) {
		super(context, label, typeId);
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected final void onPostsLoaded(List<Post> posts) {
		// The end time is the local arrival time of the response, not a value from the server.
		long currentTime = System.currentTimeMillis();
		long endTime = currentTime;
		fragment.handleResponseAt(refresh, endTime, posts);
	}

	@Override
	public final void hideLoading() {
		// Completion is posted 250 ms later through HotestWaterfallRefreshTask instead of running
		// at once.
		fragment.refreshView.postDelayed(new HotestWaterfallRefreshTask(this), 250);
	}
}
