/*
 * After each edit to the report text box, rewrites the length label with the current number of
 * characters. The other two TextWatcher hooks do nothing.
 */
package com.nd.meltelix.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nd.meltelix.R;

/**
 * 输入文本变化时更新字数提示
 */
final class ReportPostTextWatcher implements TextWatcher {
  private ReportPostActivity activity;

  ReportPostTextWatcher(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                final int after) {
  }

  @Override
  public void afterTextChanged(final Editable s) {
    String editString = String.valueOf(activity.inputEdit.getText());

    if (editString != null) {
      // The tip string is a format with one integer slot. For example, 12 typed characters fill it
      // with 12.
      activity.lengthView.setText(String.format(activity.getResources().getString(R.string.report_post_count_tip), editString.length()));
    }
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before,
                            final int count) {

  }
}
