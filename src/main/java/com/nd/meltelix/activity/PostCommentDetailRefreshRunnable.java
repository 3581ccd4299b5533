/*
 * Puts the activity's pull-to-refresh comment list into its refreshing state when run.
 */
package com.nd.meltelix.activity;

/**
 * 触发更新
 */
final class PostCommentDetailRefreshRunnable implements Runnable {
  private PostCommentDetailActivity activity;

  PostCommentDetailRefreshRunnable(final PostCommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.pullRefreshList.setRefreshing();
  }
}
