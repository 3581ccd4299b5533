/*
 * Id click handler that starts OtherHomepageActivityEx for the tapped user from the stored
 * context.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.util.IdClickListener;

final class OpenHomepageClickListener implements IdClickListener {
	private final Context context;

	OpenHomepageClickListener(ReplyItemView2 replyItemView, Context context) {
		this.context = context;
	}

	@Override
	public final void onIdClick(long userId) {
		Intent launcher = new Intent(context, OtherHomepageActivityEx.class);
		// The id is stored as a long extra under "user_id", so the receiving side must read it
		// with getLongExtra.
		launcher.putExtra("user_id", userId);
		context.startActivity(launcher);
	}
}
