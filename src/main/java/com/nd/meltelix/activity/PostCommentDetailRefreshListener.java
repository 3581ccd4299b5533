package com.nd.meltelix.activity;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新响应器
 */
final class PostCommentDetailRefreshListener implements
                                             PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
  private PostCommentDetailActivity activity;

  PostCommentDetailRefreshListener(final PostCommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(final PullToRefreshBase<ExpandableListView> refreshView) {
    // 下拉刷新
    activity.resetCommentStore();
    // Pull-down calls resetCommentStore, then loads with true. Pull-up loads with false to fetch more.
    activity.loadComments(true);
  }

  @Override
  public void onPullUpToRefresh(final PullToRefreshBase<ExpandableListView> refreshView) {
    // 加载更多
    activity.loadComments(false);
  }
}
