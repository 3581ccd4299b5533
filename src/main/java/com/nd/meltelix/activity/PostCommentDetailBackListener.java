/*
 * Closes the post comment detail screen when its back button is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * 返回按钮点击事件
 */
final class PostCommentDetailBackListener implements View.OnClickListener {
  private PostCommentDetailActivity activity;

  PostCommentDetailBackListener(final PostCommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.finish();
  }
}
