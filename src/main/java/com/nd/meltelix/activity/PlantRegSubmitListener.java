/*
 * Sends a click on the registration submit button to the registration activity's returnToMain and
 * keeps no state of its own.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * 提交按钮点击事件
 */
final class PlantRegSubmitListener implements View.OnClickListener {
  private PlantRegActivity activity;

  PlantRegSubmitListener(final PlantRegActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.returnToMain();
  }
}
