/*
 * Stops the comment list's group headers from reacting to clicks, so a tap cannot collapse a
 * group.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 禁用分组点击，分组不可折叠。
 */
final class PostCommentDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
  PostCommentDetailGroupClickListener(final PostCommentDetailActivity activity) {
  }

  /**
   * Returning true marks the click as handled, and ExpandableListView then skips its default
   * expand or collapse toggle.
   */
  @Override
  public boolean onGroupClick(final ExpandableListView parent, final View v,
                              final int groupPosition, final long id) {
    // 禁用此事件
    return true;
  }
}
