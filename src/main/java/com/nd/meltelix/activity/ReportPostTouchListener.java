/*
 * When a finger moves over the watched view, hides the keyboard for the report text box and saves
 * its text. Returning false leaves the event to the view.
 */
package com.nd.meltelix.activity;

import android.view.MotionEvent;
import android.view.View;

import com.nd.meltelix.util.ViewUtil;

/**
 * 滑动时收起软键盘并清除输入焦点
 */
final class ReportPostTouchListener implements View.OnTouchListener {
  private ReportPostActivity activity;

  ReportPostTouchListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      // inputEdit may not exist yet, so moves are ignored until it does.
      if (activity.inputEdit != null) {
        ViewUtil.hideKeyboard(activity, activity.inputEdit);
        ReportPostActivity.saveInputText(activity);
      }
    }
    return false;
  }
}
