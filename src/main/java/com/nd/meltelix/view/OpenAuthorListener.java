/*
 * Click listener that opens OtherHomepageActivityEx for the author of a reply, passing the reply's
 * user id as the user_id extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.MyPostReply;

final class OpenAuthorListener implements View.OnClickListener {
	private final MyPostReply reply;
	private final Context context;

	
	OpenAuthorListener(ReplyItemView replyItemView, Context context,
			MyPostReply reply) {
		this.context = context;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {
		// The user id is read when the click happens, so it reflects the reply object at that
		// moment.
		Intent i = new Intent(context, OtherHomepageActivityEx.class);
		i.putExtra("user_id", reply.mUserId);
		context.startActivity(i);
	}
}
