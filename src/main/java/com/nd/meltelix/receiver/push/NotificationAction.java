/*
 * Base action for a parsed push. Subclasses report their NotificationType. handle runs on arrival
 * and does nothing by default. openMainActivity runs on tap and by default starts the main
 * activity in a new task without choosing a tab.
 */
package com.nd.meltelix.receiver.push;

import android.content.Context;
import android.content.Intent;

import com.nd.meltelix.activity.MelteLixMainActivity;

/**
 * 顾名思义, 就是点击通知应该执行的操作, 不同类型通知的操作有差异.
 */
public abstract class NotificationAction {
    public abstract NotificationType getType();

    public void handle(Context context, LoginEvent event) {}

    protected NotificationAction() {}

    public void openMainActivity(Context context) {
        Intent intent = new Intent(context, MelteLixMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
