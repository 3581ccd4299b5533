/*
 * Runnable that carries the settings for opening a web page activity and, when run from any
 * thread, passes them to a LaunchActivityRunnable through runOnUiThread. On the main thread
 * runOnUiThread runs the launch at once; from any other thread it is queued.
 */
package com.nd.meltelix.activity;

import android.app.Activity;

final class StartActivityRunnable implements Runnable {
    private final Activity activity;
    private final Class targetClass;
    private final boolean showNativeHead;
    private final String title;
    private final boolean autoAppendUid;
    private final String url;

    StartActivityRunnable(Activity activity, Class targetClass,
                          boolean showNativeHead, String title, boolean autoAppendUid, String url) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.showNativeHead = showNativeHead;
        this.title = title;
        this.autoAppendUid = autoAppendUid;
        this.url = url;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LaunchActivityRunnable(this, activity, targetClass, showNativeHead, title,
                autoAppendUid, url));
    }
}
