/*
 * On any touch, asks the activity's scroll view not to intercept touch events, so the touched
 * child keeps the gesture.
 */
package com.nd.meltelix.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时禁止父控件拦截触摸事件
 */
final class ReportPostScrollTouchListener implements View.OnTouchListener {
  private ReportPostActivity activity;

  ReportPostScrollTouchListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    activity.scrollView.requestDisallowInterceptTouchEvent(true);
    // Returning false leaves the event to the touched view's normal handling.
    return false;
  }
}
