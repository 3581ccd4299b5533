/*
 * Opens the homepage for the id carried in the nickname tag that QuoteCommentView builds. The
 * activity starts from that view's context.
 */
package com.nd.meltelix.view;

import android.content.Intent;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

/**
 * click quote person's nickname to see his homepage
 */
final class QuoteNicknameClickListener implements IdClickListener {

	private QuoteCommentView owner;

	QuoteNicknameClickListener(QuoteCommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void onIdClick(long id) {
		Intent intent = new Intent(owner.context, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", id);
		owner.context.startActivity(intent);
	}
}
