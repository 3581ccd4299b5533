/*
 * Opens the homepage of the user whose id comes with a tapped link in the quoted comment text. The
 * activity starts from the quote view's context.
 */
package com.nd.meltelix.view;

import android.content.Intent;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

/**
 * clickable listener to see quote person's homepage
 */
final class QuoteCommentClickListener implements IdClickListener {

	private QuoteCommentView owner;

	QuoteCommentClickListener(QuoteCommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void onIdClick(long id) {
		Intent intent = new Intent(owner.context, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", id);
		owner.context.startActivity(intent);
	}
}
