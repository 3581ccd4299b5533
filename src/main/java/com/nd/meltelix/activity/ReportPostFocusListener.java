/*
 * Keeps the report text box's content in the activity's inputText across focus changes. Losing
 * focus hides the keyboard and saves the text, and gaining focus restores the saved text.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.util.ViewUtil;

/**
 * 焦点变化处理
 */
final class ReportPostFocusListener implements View.OnFocusChangeListener {
  private ReportPostActivity activity;

  ReportPostFocusListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(final View v, final boolean hasFocus) {
    if (!hasFocus) {
      ViewUtil.hideKeyboard(activity, activity.inputEdit);
      activity.inputText = String.valueOf(activity.inputEdit.getText());
    } else {
      // Saved text is restored only when it is not empty, with the cursor placed at its end. An
      // empty save leaves the box untouched.
      if (!TextUtils.isEmpty(activity.inputText)) {
        activity.inputEdit.setText(activity.inputText);
        activity.inputEdit.setSelection(activity.inputText.length());
      }
    }
  }
}
