/*
 * Turns the result code of a post report into feedback on the report screen.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.ResultCodeCallback;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

/**
 * 帖子举报回调处理
 */
final class ReportPostCallback extends ResultCodeCallback {
  private ReportPostActivity activity;

  ReportPostCallback(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onResultCode(final int resultCode) {
    // 0 shows a success toast and closes the screen. 7202 shows the report_post_has text, prefixed
    // through AppUtils.getPrefixedString with the code, and keeps the screen open. Other codes
    // show nothing here.
    if (resultCode == 0) {
      ViewUtil.showTickToast(this.activity, activity.getString(R.string.report_post_success));
      activity.finish();
    } else if (resultCode == 7202) {
      final String toastMessage = AppUtils.getPrefixedString(this.activity, resultCode, activity.getString(R.string.report_post_has));
      ViewUtil.showTickToast(this.activity, toastMessage);
    }
  }
}
