/*
 * Implements IdClickListener so that a clicked user id opens OtherHomepageActivityEx, with the id
 * as the long "user_id" extra. The activity comes from construction, and the PostItemTop argument
 * is ignored.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

final class OpenUserHomepageCallback implements IdClickListener {
	private final Activity activity;

	OpenUserHomepageCallback(final PostItemTop top, final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIdClick(final long userId) {
		Intent intent = new Intent(this.activity, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", userId);
		this.activity.startActivity(intent);
	}
}
