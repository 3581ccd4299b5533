/*
 * Opens a user's homepage for a tapped id, starting it from the application context rather than
 * from an activity.
 */
package com.nd.meltelix.view;

import android.content.Intent;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

/**
 * open homepage without Activity context
 */
final class AppContextHomepageClickListener implements IdClickListener {

	AppContextHomepageClickListener(@SuppressWarnings("unused") QuotePost owner) {
		super();
	}

	@Override
	public final void onIdClick(long id) {
		Intent intent = new Intent(MelteLixApp.getInstance(),
				OtherHomepageActivityEx.class);
		intent.putExtra("user_id", id);
		// Starting an activity from a non-activity context needs the new-task flag, or the
		// platform throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		MelteLixApp.getInstance().startActivity(intent);
	}
}
