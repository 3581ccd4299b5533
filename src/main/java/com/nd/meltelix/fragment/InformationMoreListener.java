/*
 * Gate callback for the information list. It ends the pull-to-refresh once a count change reports
 * finished, and refreshes the adapter when the gate finishes.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class InformationMoreListener implements CountdownCallback {
	private InformationMoreFragment fragment;

	InformationMoreListener(InformationMoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFirstCall() {
		// nothing
	}

	@Override
	public final void onCountChanged(boolean finished) {
		if (finished) {
			fragment.refreshListView.onRefreshComplete();
		}
	}

	@Override
	public final void onFinished() {
		fragment.adapter.notifyDataSetChanged();
	}
}
