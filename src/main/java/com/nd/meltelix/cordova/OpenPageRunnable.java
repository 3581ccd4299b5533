/*
 * Opens a web page in a new CommonCordovaActivity, run on the UI thread by LKNav.
 * AppUtils.getPageUrl turns the raw page into a full URL, and the animated flag is passed inverted
 * to startWithOptions.
 */
package com.nd.meltelix.cordova;

import android.app.Activity;

import com.nd.meltelix.activity.CommonCordovaActivity;

final class OpenPageRunnable implements Runnable {
    private final String url;
    private final boolean animated;
    private final Activity activity;

    OpenPageRunnable(LKNav nav, String url, boolean animated, Activity activity) {
        this.url = url;
        this.animated = animated;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String urlString = com.nd.meltelix.util.AppUtils.getPageUrl(this.url);
        boolean z = !this.animated;
        CommonCordovaActivity.startWithOptions(this.activity, z, "", true, urlString);
    }
}
