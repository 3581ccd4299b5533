/*
 * Opens OtherHomepageActivityEx for the user id fixed at construction, passed as the long
 * "user_id" extra. The PostItemTop argument is not stored.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;

final class OpenHomepageClickListener2 implements View.OnClickListener {
	private final Activity activity;
	private final long userId;

	OpenHomepageClickListener2(final PostItemTop top, final Activity activity, final long userId) {
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(this.activity, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", this.userId);
		this.activity.startActivity(intent);
	}
}
