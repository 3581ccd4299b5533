package com.nd.meltelix.fragment;

import android.view.View;

/**
 * Back button of the PrivateMessageMainFragment header: closes the screen.
 */
final class HeadBackListener implements View.OnClickListener {
	private PrivateMessageMainFragment fragment;

	HeadBackListener(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.finishActivity();
	}
}
