/*
 * Click handler that closes the search results screen by calling finish on the result fragment's
 * host activity.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class PrivateMessageUserSearchResultCloseListener implements
		View.OnClickListener {
	private PrivateMessageUserSearchResultFragment fragment;

	PrivateMessageUserSearchResultCloseListener(
			PrivateMessageUserSearchResultFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void onClick(View v) {
		fragment.activity.finish();
	}

}
