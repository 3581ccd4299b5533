/*
 * When the report dialog is confirmed, submits through the activity's static submitReport and then
 * dismisses the dialog.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.ReportConfirmListener;

/**
 * 举报对话框响应处理
 */
final class ReportPostDialogListener implements ReportConfirmListener {
  private ReportPostActivity activity;

  ReportPostDialogListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    ReportPostActivity.submitReport(activity);
    activity.reportDialog.dismiss();
  }
}
