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
	public final void onUpdateResult(boolean justLoggedIn) {
		// Contacts open only when the login check finds the user already logged in.
		if (!justLoggedIn) {
			owner.openContacts();
		}
	}
}
