/*
 * Receives JPush SDK broadcasts and routes them by intent action. A new registration ID goes to
 * AppUtils.clearUserData, and custom messages are ignored. For a notification that arrives or is
 * opened, parseEvent pairs the notification id with a NotificationAction built from the JSON
 * extra. On arrival the receiver calls the action's handle. On opening it starts the main activity
 * through the action, then clears every notification shortly after.
 */
package com.nd.meltelix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationAction;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.util.AppUtils;

public class MelteLixJPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		final String action = intent.getAction();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
			String rid = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			AppUtils.clearUserData(rid);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
			// 自定义消息不做处理
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            LoginEvent event = parseEvent(context, bundle);
            event.action.handle(context, event);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            LoginEvent event = parseEvent(context, bundle);
            event.action.openMainActivity(context);
            // Runs after openMainActivity, so the whole tray is emptied about 20 ms later on the
            // main looper.
            LoginEvent.clearAllLater();
        }
	}

    /**
     * Any failure inside parseAction yields an UnknownAction, so the returned event never has a
     * null action.
     */
    private static LoginEvent parseEvent(Context context, Bundle extras) {
        int notificationId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
        NotificationAction action = NotificationType.parseAction(extra);
        return new LoginEvent(notificationId, action);
    }
}
