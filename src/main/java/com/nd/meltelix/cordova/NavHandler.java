/*
 * Main-thread handler that, when its message arrives, wraps the stored string in a NavEvent and
 * delivers it twice: as a local broadcast with action NOTICATION_LKPARAM and extra
 * key_broadcastdata, and on the default EventBus. LKNav sends it one empty message with a 100 ms
 * delay.
 */
package com.nd.meltelix.cordova;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

final class NavHandler extends Handler {
    private LKNav nav;
    private final String str;

    NavHandler(LKNav nav, Looper looper, String str) {
        super(looper);
        this.nav = nav;
        this.str = str;
    }

    @Override
    public final void handleMessage(Message msg) {
        LKNav lKNav = this.nav;
        String str = this.str;
        // Null or empty input becomes "", which NavEvent logs as bad JSON and turns into bizType 0
        // with null data.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        NavEvent navEvent = new NavEvent(str);
        Intent noticationIntent = new Intent();
        noticationIntent.setAction("NOTICATION_LKPARAM");
        noticationIntent.putExtra("key_broadcastdata", navEvent);
        LocalBroadcastManager.getInstance(lKNav.cordova.getActivity()).sendBroadcast(noticationIntent);
        de.greenrobot.event.EventBus.getDefault().post(navEvent);
    }
}
