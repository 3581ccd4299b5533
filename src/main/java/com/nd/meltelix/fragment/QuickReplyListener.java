package com.nd.meltelix.fragment;

import com.nd.meltelix.view.QuickReply;
import com.nd.meltelix.view.ReplyClickListener;

final class QuickReplyListener implements ReplyClickListener {

    private PostReplyAdapter fragment;

    QuickReplyListener(PostReplyAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReplyClick(String content, long uid, long pid) {
        // The reply text and both ids go to QuickReply unchanged, together with the owner's
        // quickReply and activity.
        QuickReply.startReply(fragment.owner.quickReply, fragment.owner.activity, content, uid, pid);
    }
}
