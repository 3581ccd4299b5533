/*
 * Row click handler for search results: it posts the row's user on the default EventBus as a
 * ContactUserWrapper, which a registered ContactActivity turns into its result, and then it
 * finishes the search results activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.data.structure.PaginationUserInfo;

import de.greenrobot.event.EventBus;

final class ContactSelectListener implements View.OnClickListener {

	private final PaginationUserInfo user;
	private ContactSearchAdapter adapter;

	ContactSelectListener(ContactSearchAdapter adapter, PaginationUserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		ContactUserWrapper wrapper = new ContactUserWrapper(user);
		EventBus.getDefault().post(wrapper);
		adapter.activity.activity.finish();
	}
}
