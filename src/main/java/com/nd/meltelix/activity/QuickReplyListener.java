/*
 * Reply click listener for comment rows. It forwards the flag, the reply id and the mentioned id
 * to QuickReply.startReply, together with the activity's quickReply instance.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.QuickReply;
import com.nd.meltelix.view.ReplyClickListener;

final class QuickReplyListener implements ReplyClickListener
{
    private SinglePostDetailAdapter adapter;

    QuickReplyListener(SinglePostDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onReplyClick(String flag, long replyId, long mentionedId)
    {
        QuickReply.startReply(adapter.activity.quickReply, adapter.activity.activity, flag, replyId, mentionedId);
    }
}
