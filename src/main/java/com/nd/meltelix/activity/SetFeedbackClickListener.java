/*
 * Opens the feedback screen when its entry on the settings screen is clicked.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 反馈跳转响应类
 */
final class SetFeedbackClickListener implements View.OnClickListener {
  private SetActivity activity;

  SetFeedbackClickListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    Intent intent = new Intent(activity.activity, FeedBackActivity.class);
    activity.startActivity(intent);
  }
}
