/*
 * Row click handler for a mention-me reply. It forwards the reply author's nickname, mToTid and
 * mRid to a ReplyClickListener.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.MentionMeReply;

final class ReplyClickListener3 implements View.OnClickListener {
	private final ReplyClickListener callback;
	private final MentionMeReply reply;

	ReplyClickListener3(MentionMeReplyView view,
			ReplyClickListener replyClickListener, MentionMeReply reply) {
		super();
		this.callback = replyClickListener;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {
		// A null callback makes the row click do nothing.
		if (callback != null) {
			String userNick = reply.mUserInfo.getNickname();
			callback.onReplyClick(userNick, reply.mToTid,
					reply.mRid);
		}
	}
}
