/*
 * Click handler that opens ContactSearchBarActivity, starting it from the context held by the
 * given ContactTitleBar.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ContactSearchBarActivity;

final class ContactSearchClickListener implements View.OnClickListener {

	private ContactTitleBar titleBar;

	ContactSearchClickListener(ContactTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		// The cast requires the title bar's context to be an Activity; any other context throws
		// ClassCastException.
		Intent intent = new Intent(titleBar.context, ContactSearchBarActivity.class);
		((Activity) titleBar.context).startActivity(intent);
	}

}
