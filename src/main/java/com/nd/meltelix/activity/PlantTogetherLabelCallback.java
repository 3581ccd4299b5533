/*
 * Runs when a login check completes, whether or not the user just logged in, and opens the detail
 * screen for the given label name.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

/**
 * 登录结果回调，打开标签详情或搜索标签
 */
final class PlantTogetherLabelCallback extends LoginCallback {
  private PlantTogetherCordovaActivity activity;
  private final String labelName;

  PlantTogetherLabelCallback(final PlantTogetherCordovaActivity activity, final String labelName) {
    this.activity = activity;
    this.labelName = labelName;
  }

  @Override
  public void onLoginResult(final boolean justLoggedIn) {
    // The activity's cached labelInfo is reused only when its name matches. Any other case goes
    // through openLabelDetail by name, so a cached but different label is never shown.
    if (activity.labelInfo != null && labelName.equals(activity.labelInfo.getName())) {
      LabelDetailActivity.start(activity, activity.labelInfo);
    } else {
      activity.openLabelDetail(labelName);
    }
  }
}
