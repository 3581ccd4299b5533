/*
 * Starts an activity whose class is looked up by its fully qualified name, run on the UI thread by
 * LKNav's openPage. An unknown class name or a failed start is caught and only printed, so nothing
 * opens.
 */
package com.nd.meltelix.cordova;

import android.app.Activity;
import android.content.Intent;

final class StartActivityRunnable implements Runnable {
    private final Activity activity;
    private final String className;

    StartActivityRunnable(LKNav nav, Activity activity, String page) {
        this.activity = activity;
        this.className = page;
    }

    @Override
    public final void run() {
        try {
            this.activity.startActivity(new Intent(this.activity, Class.forName(this.className)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
