/*
 * Base for message-style actions: opening starts the main activity with key_current_tab set to
 * "message", and arrival hands the event to UserSessionManager.onUserFollowed.
 */
package com.nd.meltelix.receiver.push;

import android.content.Context;
import android.content.Intent;

import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.UserSessionManager;

import org.json.JSONObject;

/**
 * 通知点开后打开消息tab.
 */
public abstract class MessageAction  extends NotificationAction {
    protected MessageAction(JSONObject jObject) {
    }

    @Override
    public final void openMainActivity(Context context) {
        Intent intent = new Intent(context, MelteLixMainActivity.class);
        intent.putExtra("key_current_tab", "message");
        // Needed because the receiver's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void handle(Context context, LoginEvent event) {
        UserSessionManager.INSTANCE.onUserFollowed(event);
    }
}
