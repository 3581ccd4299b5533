/*
 * Closes the report screen when its close control is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * 关闭响应器
 */
final class ReportPostCloseListener implements View.OnClickListener {
  private ReportPostActivity activity;

  ReportPostCloseListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    this.activity.finish();
  }
}
