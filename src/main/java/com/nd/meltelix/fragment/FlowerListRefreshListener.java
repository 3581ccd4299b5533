/*
 * Connects the list's pull gestures to FlowerListFragment paging. Pulling down resets paging and
 * loads with refresh true; pulling up loads the next page with refresh false.
 */
package com.nd.meltelix.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FlowerListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private FlowerListFragment fragment;

	FlowerListRefreshListener(FlowerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting first means loadPage sees the reset paging state.
		fragment.resetPaging();
		fragment.loadPage(true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadPage(false);
	}

}
