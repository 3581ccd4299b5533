/*
 * Builds an intent for the target activity class, puts the web page settings in as extras and
 * starts it from the given activity. StartActivityRunnable posts this through runOnUiThread, so
 * the launch happens on the main thread; the StartActivityRunnable passed to the constructor is
 * not stored.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;

final class LaunchActivityRunnable implements Runnable {
    private final Activity activity;
    private final Class targetClass;
    private final boolean showNativeHead;
    private final String title;
    private final boolean autoAppendUid;
    private final String url;

    LaunchActivityRunnable(StartActivityRunnable runnable, Activity activity,
                           Class targetClass, boolean showNativeHead, String title,
                           boolean autoAppendUid, String url) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.showNativeHead = showNativeHead;
        this.title = title;
        this.autoAppendUid = autoAppendUid;
        this.url = url;
    }

    @Override
    public void run() {
        final Intent webIntent = new Intent(activity, targetClass);
        // The receiving activity must read these exact key strings, so renaming one here without
        // changing the reader loses that value.
        webIntent.putExtra("key_show_native_head", showNativeHead);
        webIntent.putExtra("key_target_title", title);
        webIntent.putExtra("key_auto_append_uid_token", autoAppendUid);
        webIntent.putExtra("key_target_url", url);
        activity.startActivity(webIntent);
    }
}
