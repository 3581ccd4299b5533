/*
 * Header write-button action; the contact picker opens only when onUpdateResult gets false, so a
 * click whose result is a fresh login stops there.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.util.UpdateClickAction;

/**
 * "写私信" button of the PrivateMessageMainFragment header: opens the contact picker.
 */
final class HeadRightListener extends UpdateClickAction {
	private PrivateMessageMainFragment fragment;

	HeadRightListener(PrivateMessageMainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onUpdateResult(boolean justLoggedIn) {
		if (!justLoggedIn) {
			PrivateMessageMainFragment.openContactPicker(fragment);
		}
	}
}
