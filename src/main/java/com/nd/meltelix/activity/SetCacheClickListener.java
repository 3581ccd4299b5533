package com.nd.meltelix.activity;

import android.view.View;

/**
 * 清除缓存点击触发
 */
final class SetCacheClickListener implements View.OnClickListener {
  private SetActivity activity;

  SetCacheClickListener(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // The confirm dialog in SetActivity.showClearCacheDialog does the clearing.
    SetActivity.showClearCacheDialog(activity);
  }
}
