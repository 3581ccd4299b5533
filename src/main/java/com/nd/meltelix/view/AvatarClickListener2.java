/*
 * Opens the homepage of the author of a mention-me reply when the reply's avatar is tapped,
 * passing the author's user id as the "user_id" extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.MentionMeReply;

final class AvatarClickListener2 implements View.OnClickListener {
	private final Context context;
	private final MentionMeReply reply;

	AvatarClickListener2(MentionMeReplyView view, Context context,
			MentionMeReply reply) {
		super();
		this.context = context;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(context, OtherHomepageActivityEx.class);
		// The id is read at click time, so it reflects reply.mUserInfo as it is then.
		intent.putExtra("user_id",
				reply.mUserInfo.getUserId());
		context.startActivity(intent);
	}
}
