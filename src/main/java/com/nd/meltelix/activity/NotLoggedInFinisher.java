/*
 * Shows a short toast through the application context, then finishes the private message activity.
 * Because the toast is tied to the application context, it does not depend on the activity that is
 * being closed.
 */
package com.nd.meltelix.activity;

import android.widget.Toast;

import com.nd.meltelix.MelteLixApp;

final class NotLoggedInFinisher implements Runnable
{
    private PrivateMessageTalkActivity activity;

    NotLoggedInFinisher(PrivateMessageTalkActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        Toast.makeText(MelteLixApp.getInstance(), "未登录", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
