/*
 * Forwards a reply tap on a comment row to QuickReply.startReply. It passes the comment detail
 * activity's quick-reply panel and the target user's name, id and root reply id.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.QuickReply;
import com.nd.meltelix.view.ReplyClickListener;

/**
 * 快速回复响应
 */
final class QuickReplyCallbackAdapter implements ReplyClickListener {
  private PostCommentExpandableAdapter parent;

  QuickReplyCallbackAdapter(final PostCommentExpandableAdapter parent) {
    this.parent = parent;
  }

  @Override
  public void onReplyClick(final String toUserName, final long toUserId, final long rootReplyId) {
    QuickReply.startReply(parent.activity.quickReply, parent.activity.activity, toUserName, toUserId, rootReplyId);
  }
}
