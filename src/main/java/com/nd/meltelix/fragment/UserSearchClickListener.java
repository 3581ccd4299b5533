/*
 * Click listener that opens the private-message user search screen with a plain intent started
 * from the message fragment's stored host activity.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PrivateMessageUserSearchActivity;

final class UserSearchClickListener implements View.OnClickListener {
    private MessageFragment fragment;

    UserSearchClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(fragment.activity, PrivateMessageUserSearchActivity.class);
        fragment.activity.startActivity(intent);
    }
}
