/*
 * Click handler that opens ContactActivity for a result, so the chosen contact comes back to the
 * hosting activity's onActivityResult under request code 1017.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ContactActivity;

final class ContactPickClickListener implements View.OnClickListener {

	private final Context context;

	ContactPickClickListener(final EditPost view, final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final View v) {
		// The cast below requires the context to be an Activity.
		final Intent i = new Intent(context, ContactActivity.class);
		((Activity)context).startActivityForResult(i, 1017);
	}

}
