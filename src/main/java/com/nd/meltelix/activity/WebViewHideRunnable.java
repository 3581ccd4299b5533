/*
 * Runnable for the end of a page load: it hides the header progress bar and shows or hides the web
 * view according to pageLoadError. Each of the two views is checked for null separately, so either
 * one may be absent.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class WebViewHideRunnable implements Runnable {
    private CommonCordovaActivity activity;

    WebViewHideRunnable(CommonCordovaActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // 隐藏进度条
        if (activity.headView != null) {
            activity.headView.setProgressVisibility(View.GONE);
        }
        // 加载出错时隐藏WebView，否则显示
        if (activity.appView != null) {
            if (activity.pageLoadError) {
                activity.appView.setVisibility(View.GONE);
            } else {
                activity.appView.setVisibility(View.VISIBLE);
            }
        }
    }
}
