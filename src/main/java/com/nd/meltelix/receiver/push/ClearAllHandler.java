/*
 * Main-looper handler that ignores the message content and removes every JPush notification, using
 * the application instance as context; LoginEvent.clearAllLater posts to it.
 */
package com.nd.meltelix.receiver.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.MelteLixApp;

final class ClearAllHandler extends Handler {
    ClearAllHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        JPushInterface.clearAllNotifications(MelteLixApp.getInstance());
    }
}
