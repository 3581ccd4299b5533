package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.util.UpdateClickAction;

final class ContactsBackListener extends UpdateClickAction {
	private UserInfoDialog owner;

	ContactsBackListener(UserInfoDialog owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final void onUpdateResult(boolean outOfDate) {
		// Contacts open only when the update check reports the app is not out of date.
		if (!outOfDate) {
			owner.openContacts();
		}
	}
}
