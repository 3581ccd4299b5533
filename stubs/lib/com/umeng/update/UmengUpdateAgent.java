// Stands in for the Umeng update agent; the update service is unreachable here, so every check reports "no update".
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static boolean updateOnlyWifi;
    private static boolean updateAutoPopup;
    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    public static void setDefault() {
        updateOnlyWifi = true;
        updateAutoPopup = true;
        updateListener = null;
        dialogListener = null;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(Context context) {
        reportNoUpdate();
    }

    public static void forceUpdate(Context context) {
        reportNoUpdate();
    }

    public static boolean isIgnore(Context context, UpdateResponse response) {
        return false;
    }

    /**
     * Gives status 1 whatever the network, while the Umeng agent gives 2 off wifi when only-wifi
     * is set; the popup setting and dialog listener are never read here.
     */
    private static void reportNoUpdate() {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }
}
