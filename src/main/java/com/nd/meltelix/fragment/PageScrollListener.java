/*
 * Scroll listener for BaseListFragment that asks for the next page when the last row comes into
 * view and passes every scroll to the external listener.
 */
package com.nd.meltelix.fragment;

import android.widget.AbsListView;

final class PageScrollListener implements AbsListView.OnScrollListener {
	private BaseListFragment owner;

	PageScrollListener(BaseListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int first, int count, int total) {
		int lastVisible = first + count;
		// Requires a non-empty list, so an empty list that is fully visible does not request
		// pages.
		if (lastVisible >= total && total > 0) {
			// Loads are blocked for 500 ms after lastScrollTime, which is set when the fragment is
			// created.
			if (System.currentTimeMillis() - owner.lastScrollTime > 500) {
				owner.loadData(false);
			}
		}
		if (owner.externalScrollListener != null) {
			// The fragment's page value replaces the scroll position in what the external listener
			// receives.
			owner.externalScrollListener.onScroll(view, owner.page);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		//nothing
	}
}
