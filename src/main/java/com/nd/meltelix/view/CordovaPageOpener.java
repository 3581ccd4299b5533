/*
 * Opens each URL it is given in CommonCordovaActivity, started from the stored activity with true
 * as the flag argument.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.activity.CommonCordovaActivity;

final class CordovaPageOpener implements UrlListener {
    private final Activity activity;
    CordovaPageOpener(ArticleTopicView articleTopicView, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUrlSelected(String url) {
        CommonCordovaActivity.startWithTitle(activity, true, url);
    }
}
