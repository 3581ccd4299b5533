/*
 * Handles the add-plant button after registration by opening the main activity on its homepage
 * tab, then posting a string event on the default EventBus so subscribers can go on to adding a
 * plant.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * 添加花卉按钮事件
 */
final class PlantRegGoAddPlantListener implements View.OnClickListener {
  private PlantRegActivity activity;

  PlantRegGoAddPlantListener(final PlantRegActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    Intent intent = new Intent(activity.activity, MelteLixMainActivity.class);
    intent.putExtra("key_current_tab", "homepage");
    activity.startActivity(intent);
    EventBus.getDefault().post("goto_add_plant_after_register");
  }
}
