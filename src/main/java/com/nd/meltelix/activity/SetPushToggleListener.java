/*
 * Flips the push setting for the current user when the switch is clicked, then shows a toast and
 * switch icon for the new state.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.PushToggle;
import com.nd.meltelix.data.UserSessionManager;

/**
 * 推送点击事件
 */
final class SetPushToggleListener implements View.OnClickListener {
  private SetActivity activity;

  SetPushToggleListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    if (activity.pushStopped) {
      // true
      UserSessionManager.INSTANCE.getRemindSwitch();
      // The stored state is whatever PushToggle.setPushStopped returns, so the toast and icon
      // follow that result and not the value that was requested.
      activity.pushStopped =
          PushToggle.setPushStopped(UserSessionManager.INSTANCE.getUserId(),
              false);
    } else {
      // false
      UserSessionManager.INSTANCE.getRemindSwitch();
      activity.pushStopped =
          PushToggle.setPushStopped(UserSessionManager.INSTANCE.getUserId(),
              true);
    }
    // true shows the closed message with the off icon, and false shows the open message with the
    // on icon.
    if (activity.pushStopped) {
      Toast.makeText(activity.activity, "信息推送已关闭", Toast.LENGTH_SHORT).show();
      activity.commentSwitch.setBackgroundResource(R.drawable.icon_off);
    } else {
      Toast.makeText(activity.activity, "信息推送已开启", Toast.LENGTH_SHORT).show();
      activity.commentSwitch.setBackgroundResource(R.drawable.icon_on);
    }
  }
}
