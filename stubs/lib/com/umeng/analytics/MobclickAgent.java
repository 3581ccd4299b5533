// Stands in for the Umeng analytics and online-config agent; the service is unreachable here, so nothing is recorded or fetched.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** No online parameter was fetched, so every key is empty and callers use their own defaults. */
    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
