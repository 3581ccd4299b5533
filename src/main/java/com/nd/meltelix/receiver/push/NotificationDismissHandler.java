/*
 * Main-looper handler that removes the one JPush notification whose id its LoginEvent holds;
 * LoginEvent.scheduleDismiss posts to it 1300 ms after being called.
 */
package com.nd.meltelix.receiver.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.MelteLixApp;

final class NotificationDismissHandler extends Handler {
    private LoginEvent event;

    NotificationDismissHandler(LoginEvent event, Looper looper) {
        super(looper);
        this.event = event;
    }

    @Override
    public final void handleMessage(Message msg) {
        JPushInterface.clearNotificationById(MelteLixApp.getInstance(), event.notificationId);
    }
}
