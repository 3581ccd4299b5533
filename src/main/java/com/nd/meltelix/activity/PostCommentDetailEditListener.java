/*
 * Opens the comment editor for the activity's current post id when the edit button is clicked.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 跳转按钮点击事件
 */
final class PostCommentDetailEditListener implements View.OnClickListener {
  private PostCommentDetailActivity activity;

  PostCommentDetailEditListener(final PostCommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    Intent intent = new Intent(activity.activity, EditCommentActivity.class);
    intent.putExtra("post_id", activity.postId);

    // Started for a result, so the activity gets a result callback tagged with request code 1002
    // when the editor finishes.
    activity.startActivityForResult(intent, 1002);
  }
}
