/*
 * Opens the homepage of a clicked user id in a quoted post, starting the activity from the owning
 * QuotePost's context field.
 */
package com.nd.meltelix.view;

import android.content.Intent;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

final class QuotePostAuthorClickListener implements IdClickListener {

	private QuotePost owner;

	QuotePostAuthorClickListener(QuotePost owner) {
		this.owner = owner;
	}

	@Override
	public final void onIdClick(long id) {
		Intent intent = new Intent(owner.context, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", id);

		owner.context.startActivity(intent);
	}
}
