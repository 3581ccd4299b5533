/*
 * Runnable for the start of a page load: it resets the header progress and shows the bar, then
 * applies the same pageLoadError rule as WebViewHideRunnable, so while pageLoadError is set the
 * web view stays hidden.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class WebViewShowRunnable implements Runnable {
    private CommonCordovaActivity activity;

    WebViewShowRunnable(CommonCordovaActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (activity.headView != null) {
            // The reset comes before the bar is shown, so it never displays the previous load's
            // progress.
            activity.headView.setProgress(0);
            activity.headView.setProgressVisibility(View.VISIBLE);
        }
        // 移除隐藏WebView的效果
        if (activity.appView != null) {
            if (activity.pageLoadError) {
                activity.appView.setVisibility(View.GONE);
            } else {
                activity.appView.setVisibility(View.VISIBLE);
            }
        }
    }
}
