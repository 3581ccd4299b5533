/*
 * Forwards a tap on a reply item to a ReplyClickListener, passing that reply's nickname, post id
 * and reply id.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.MyPostReply;

/**
 * 回复项点击
 */
final class ReplyClickHandler implements View.OnClickListener {
	private final ReplyClickListener listener;
	private final MyPostReply reply;
	/**
	 * 构造器
	 * @param view 所属view
	 * @param listener ReplyClickListener
	 * @param reply MyPostReply
	 */
    ReplyClickHandler(ReplyItemView view, ReplyClickListener listener,
            MyPostReply reply) {
    	this.listener = listener;
    	this.reply = reply;
   }

	@Override
	public final void onClick(View v) {
		// A null listener makes the tap a no-op. reply is used unchecked; ReplyItemView creates
		// this handler only after its own null check.
		if (null != listener) {
			listener.onReplyClick(reply.mNickname, reply.mPostId, reply.mReplyId);
		}
	}
}
