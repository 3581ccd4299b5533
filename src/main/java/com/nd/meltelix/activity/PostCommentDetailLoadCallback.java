/*
 * Passes a page of top-level replies to the comment detail activity. The page is tagged with
 * whether the load was a pull-down refresh or a load-more.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.api.request.TopLevelReplyListCallback;

import java.util.List;

/**
 * 加载回调
 */
final class PostCommentDetailLoadCallback extends TopLevelReplyListCallback {
  private PostCommentDetailActivity activity;
  private final boolean refreshing;

  PostCommentDetailLoadCallback(final PostCommentDetailActivity activity,
                                final boolean refreshing) {
    this.activity = activity;
    this.refreshing = refreshing;
  }

  @Override
  protected void onRepliesLoaded(final List<TopLevelPostReply> replies, final long nextId, final int totalCount) {
    // The total is stored before the list update, so the activity already holds the new count when
    // onCommentsLoaded runs.
    activity.replyCount = totalCount;
    activity.onCommentsLoaded(refreshing, true, replies, nextId);
  }

  @Override
  public void hideLoading() {
    // Ends the pull-to-refresh animation on the list once the request is done.
    activity.pullRefreshList.onRefreshComplete();
  }
}
