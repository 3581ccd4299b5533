/*
 * Static helpers tied to the app process: recording the current activity, running a callback
 * through TopActivityTask, and checking whether this package's process is foreground or visible.
 * They also end the process, either directly or after two back presses within two seconds.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import com.nd.meltelix.MelteLixApp;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class AppUtils2 {

    /**
     * Millis of the previous back press. It is 0 until the first press, so a first press falls far
     * outside the window.
     */
    private static final AtomicLong lastBackPressTime = new AtomicLong(0);

    public final static void setCurrentActivity(Activity activity) {
        MelteLixApp.getInstance().currentActivity.set(activity);
    }

    public static final void runWithActivity(ActivityCallback action) {
        // Any exception while creating or starting the task is discarded without logging.
        try {
            final TopActivityTask task = new TopActivityTask(action);
            task.execute(new Void[0]);
        } catch (Throwable e) {
        }
    }

    public static final boolean isAppInForeground(Context context) {
        final String packageName = context.getPackageName();
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService("activity");
        if (packageName == null || activityManager == null) {
            return false;
        }
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return false;
        }
        for (final ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            // Only a process whose name equals the package name counts, so other processes of the
            // app are not considered.
            if (packageName.equals(process.processName)) {
                final int importance = process.importance;
                if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void exitApp(final Context context) {
        if (context != null) {
            // The kill is reported to MobclickAgent first, since nothing runs after the process is
            // killed.
            MobclickAgent.onKillProcess(context);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public static final void exitOnDoubleBack(final Context context) {
        final long current = System.currentTimeMillis();
        // getAndSet stores this press and returns the previous one in one step. Presses at 10000
        // and 11500 differ by 1500 and exit, while a gap of 2500 only shows the toast and restarts
        // the window. Math.abs keeps a backward clock jump from counting as a quick second press.
        if (Math.abs(current - lastBackPressTime.getAndSet(current)) < 2000) {
            exitApp(context);
        } else {
            Toast.makeText(context,
                    "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
