/*
 * Puts a search result list into its pull-to-refresh refreshing state when run. It keeps only the
 * list, not the activity passed in.
 */
package com.nd.meltelix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 下拉刷新触发
 */
final class PostSearchRefreshRunnable implements Runnable {
  private final PullToRefreshListView listView;

  PostSearchRefreshRunnable(final PostSearchActivity activity,
                            final PullToRefreshListView listView) {
    this.listView = listView;
  }

  @Override
  public void run() {
    // 下拉刷新
    listView.setRefreshing();
  }
}
