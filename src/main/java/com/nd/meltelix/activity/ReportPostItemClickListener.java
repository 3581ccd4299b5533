/*
 * Selects a report reason when its row is clicked, turns on the submit control, saves the typed
 * text and rebuilds the reason rows.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * 举报项目单击处理
 */
final class ReportPostItemClickListener implements View.OnClickListener {
  private ReportPostActivity activity;

  ReportPostItemClickListener(final ReportPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    TextView idTextView = (TextView) v.findViewById(R.id.tv_id);
    // The row's tv_id text holds the reason index. parseInt throws NumberFormatException if that
    // text is not an integer.
    activity.selectedIndex = Integer.parseInt(String.valueOf(idTextView.getText()));
    activity.submitView.setClickable(true);
    activity.submitView.setSelected(true);
    ReportPostActivity.saveInputText(activity);
    activity.rebuildItems();
  }
}
