/*
 * Handles the message-reminder button: it logs a "消息提醒" click under "Myhome" and opens
 * MessageActivity from the owner fragment.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.MessageActivity;
import com.nd.meltelix.util.AppUtils;

// 消息按钮点击监听
final class MessageClickListener implements View.OnClickListener {

    private PersonalHomeFragment owner;

    MessageClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("Myhome", "消息提醒");
        // The owner's activity serves as the Intent context, so the fragment must be attached when
        // the click arrives.
        owner.startActivity(new Intent(owner.activity, MessageActivity.class));
    }
}
