/*
 * Opens the about screen when its entry on the settings screen is clicked.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 关于入口相应类
 */
final class SetAboutClickListener implements View.OnClickListener {
  private SetActivity activity;

  SetAboutClickListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    Intent intent = new Intent(activity.activity, AboutActivity.class);
    activity.startActivity(intent);
  }
}
