package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.MyPostReply;

/**
 * Forwards a click on a reply item to the ReplyClickListener with the reply's nickname, post id
 * and reply id.
 */
final class ReplyItemClickListener implements View.OnClickListener {
    private final ReplyClickListener listener;
    private final MyPostReply reply;

    ReplyItemClickListener(ReplyItemView2 view, ReplyClickListener replyListener, MyPostReply data) {
        listener = replyListener;
        reply = data;
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes the click do nothing. The reply itself is not checked and must be
        // non-null.
        if (null != listener) {
            listener.onReplyClick(reply.mNickname, reply.mPostId, reply.mReplyId);
        }
    }
}
