package com.nd.meltelix.fragment;

import com.nd.meltelix.view.ReplyClickListener;

/**
 * Passes the comment, at id and reply id unchanged to CommentFragment.showReplyPopup.
 */
final class ReplySubmitListener implements ReplyClickListener {

    private PostReplyAdapter fragment;

    ReplySubmitListener(PostReplyAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReplyClick(String comment, long atId, long replyId) {
        CommentFragment.showReplyPopup(fragment.owner, comment, atId, replyId);
    }
}
