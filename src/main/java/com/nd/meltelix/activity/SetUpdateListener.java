/*
 * Shows the outcome of an update check on the settings screen's update label.
 */
package com.nd.meltelix.activity;

import android.graphics.Color;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 设置版本检测后的事件响应
 */
final class SetUpdateListener implements UmengUpdateListener {
  private SetActivity activity;

  SetUpdateListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUpdateReturned(final int updateStatus, final UpdateResponse updateResponse) {
    // The status and checkRunning are set in the activity before the label changes, so other code
    // can read the result as soon as this returns.
    activity.checkState.set(updateStatus);
    activity.checkRunning.set(true);
    switch (updateStatus) {
      case 0: // has update
        activity.updateView.setTextColor(Color.RED);
        activity.updateView.setText("New");
        break;
      case 1: // has no update
        activity.updateView.setTextColor(Color.BLACK);
        activity.updateView.setText("当前已是最新版本");
        break;
      case 2: // none wifi
        activity.updateView.setTextColor(Color.RED);
        activity.updateView.setText("没有链接Wifi");
        break;
      case 3: // time out
        activity.updateView.setTextColor(Color.RED);
        activity.updateView.setText("检测超时");
        break;
      // Any status outside 0 to 3 shows a generic failure text in red. Only the up-to-date case
      // uses black.
      default:
        activity.updateView.setTextColor(Color.RED);
        activity.updateView.setText("检测失败");
    }
  }
}
