/*
 * Closes the schedule screen when its back control is clicked, by finishing the activity given at
 * construction.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * 返回监听器
 */
final class PlantScheduleMoreBackListener implements View.OnClickListener {
  private PlantScheduleMoreActivity activity;

  PlantScheduleMoreBackListener(final PlantScheduleMoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    activity.finish();
  }
}
