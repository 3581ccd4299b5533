/*
 * Receives the outcome of a cache clear. It closes the progress dialog, toasts failure for what 0
 * or success for what 1, and on success resets the cache size label to 0M.
 */
package com.nd.meltelix.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 清空缓存后响应Handler
 */
final class SetCacheClearHandler extends Handler {
  private SetActivity activity;

  SetCacheClearHandler(final SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(final Message msg) {
    try {
      // Errors from dismiss, including a null dialog, are ignored so that the outcome still shows.
      activity.progressDialog.dismiss();
    } catch (Exception e) {
    }
    // Any what value other than 0 or 1 only closes the dialog.
    switch (msg.what) {
      case 0:
        Toast.makeText(activity.activity, "清除失败", Toast.LENGTH_SHORT).show();
        break;
      case 1:
        Toast.makeText(activity.activity, "清除成功", Toast.LENGTH_SHORT).show();
        activity.cacheSizeView.setText("0M");
        break;
    }
  }
}
