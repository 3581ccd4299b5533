/*
 * Closes the settings screen when its back button is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * 返回按钮点击事件
 */
final class SetBackClickListener implements View.OnClickListener {
  private SetActivity activity;

  SetBackClickListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.finish();
  }
}
