/*
 * Turns the result code of a request made by the posting screen into UI on that screen, with a
 * progress dialog shown and hidden around the request.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.nd.meltelix.d.garden.ResultCodeCallback2;

/**
 * 发表帖子操作回调处理
 */
final class PostPostsCallback extends ResultCodeCallback2 {
  private ProgressDialog progressDialog;
  private PostPostsActivity activity;
  private final View anchorView;

  PostPostsCallback(final PostPostsActivity activity, final View anchorView) {
    this.activity = activity;
    this.anchorView = anchorView;
  }

  @Override
  public void onResultCode(final int resultCode) {
    // Code 7402 shows the free-share limit tip next to anchorView, and 0 opens free share. Any
    // other code does nothing here.
    if (resultCode == 7402) {
      activity.showFreeShareLimitTip(anchorView);
    } else if (resultCode == 0) {
      activity.openFreeShare();
    }
  }

  @Override
  public void showLoading() {
    try {
      // Showing the dialog can fail if the activity is no longer in front. The failure is
      // swallowed and progressDialog keeps its previous value.
      progressDialog = ProgressDialog.show(activity.activity, null, "加载中...");
    } catch (Exception e) {
      // Just ignore this exception.
    }
  }

  @Override
  public void hideLoading() {
    try {
      // The catch also covers a null progressDialog left by a failed showLoading, because the
      // NullPointerException is caught as well.
      progressDialog.dismiss();
    } catch (Exception e) {
      // Just ignore this exception.
    }
  }
}
