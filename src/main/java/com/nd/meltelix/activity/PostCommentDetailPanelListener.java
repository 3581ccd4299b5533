/*
 * Tracks whether the quick-reply panel is showing by setting the activity's quickReplyVisible flag
 * on start and clearing it on stop.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.callback.SimpleListener;

/**
 * 快速回复面板状态监听
 */
final class PostCommentDetailPanelListener implements SimpleListener {
  private PostCommentDetailActivity activity;

  PostCommentDetailPanelListener(final PostCommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    if (!activity.quickReplyVisible) {
      activity.quickReplyVisible = true;
    }
  }

  @Override
  public void onStop() {
    // The guard makes repeated stops harmless, because the panel is hidden only on the first stop
    // after a start.
    if (activity.quickReplyVisible) {
      activity.quickReplyVisible = false;
      activity.quickReply.setVisibility(View.GONE);
    }
  }
}
