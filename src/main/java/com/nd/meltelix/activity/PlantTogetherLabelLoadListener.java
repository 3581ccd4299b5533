/*
 * Receives the result of loading a label by name. It closes the progress dialog, then either
 * toasts an unknown-label message or caches the label on the activity and opens its detail screen.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.data.structure.LabelInfo;

/**
 * 加载回调处理
 */
final class PlantTogetherLabelLoadListener implements LabelLoadHandler {
  private PlantTogetherCordovaActivity activity;
  private final String labelName;

  PlantTogetherLabelLoadListener(final PlantTogetherCordovaActivity activity, final String labelName) {
    this.activity = activity;
    this.labelName = labelName;
  }

  @Override
  public void onLabelLoaded(final ProgressDialog progressDialog, final LabelInfo labelInfo) {
    // Dismiss can throw once the dialog's window is gone. The error is swallowed so that the
    // loaded result is still handled.
    try {
      progressDialog.dismiss();
    } catch (Exception e) {
      // Ignore this exception
    }
    if (labelInfo == null) {
      Toast.makeText(activity, "未知活动【" + labelName + "】", Toast.LENGTH_SHORT).show();
    } else {
      // Caching the label here lets PlantTogetherLabelCallback open the same label again without
      // another load.
      activity.labelInfo = labelInfo;
      LabelDetailActivity.start(activity, labelInfo);
    }
  }
}
