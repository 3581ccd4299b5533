/*
 * Pairs a JPush notification id with its parsed action, and schedules delayed removal of
 * notifications on the main looper.
 */
package com.nd.meltelix.receiver.push;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 消息事件
 */
public class LoginEvent {
    public final int notificationId;
    public final NotificationAction action;
    /**
     * Starts true, so only the first scheduleDismiss call on this event posts a removal; later
     * calls read false and do nothing.
     */
    private final AtomicBoolean dismissScheduled = new AtomicBoolean(true);

    public LoginEvent(int notificationId, NotificationAction action) {
        this.notificationId = notificationId;
        this.action = action;
    }

    /**
     * 稍后清除所有通知.
     */
    public static void clearAllLater() {
        new ClearAllHandler(Looper.getMainLooper()).sendEmptyMessageDelayed(0, 20);
    }

    /**
     * 清除消息栏
     */
    public final void scheduleDismiss() {
        if (dismissScheduled.getAndSet(false)) {
            new NotificationDismissHandler(this, Looper.getMainLooper()).sendEmptyMessageDelayed(0, 1300);
        }
    }
}
