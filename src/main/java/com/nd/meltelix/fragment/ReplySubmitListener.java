package com.nd.meltelix.fragment;

import com.nd.meltelix.view.ReplyClickListener;

/**
 * Passes the comment, at id and reply id unchanged to the owner's submitReply.
 */
final class ReplySubmitListener implements ReplyClickListener {

    private PostReplyAdapter fragment;

    ReplySubmitListener(PostReplyAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReplyClick(String comment, long atId, long replyId) {
        fragment.owner.submitReply(comment, atId, replyId);
    }
}
