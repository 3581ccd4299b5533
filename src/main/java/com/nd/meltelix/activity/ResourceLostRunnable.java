/*
 * Runnable that hides the Cordova web view and then reports the stored error through displayError,
 * with a fixed title and an OK button.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ResourceLostRunnable implements Runnable {
    private CommonCordovaActivity activity;
    private final String error;

    ResourceLostRunnable(CommonCordovaActivity activity, String error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        // 隐藏WebView
        activity.appView.setVisibility(View.GONE);

        activity.displayError("资源丢失", error, "OK", true);
    }
}
