/*
 * Opens the homepage of the user on the other side of the conversation when the header is tapped,
 * passing that user's id.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;

final class TalkHeaderClickListener implements View.OnClickListener {
    private PrivateMessageTalkFragment host;

    TalkHeaderClickListener(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // If the fragment has no talk user yet, the tap does nothing.
        if (host.talkUser != null) {
            Intent intent = new Intent(host.activity, OtherHomepageActivityEx.class);
            intent.putExtra("user_id", host.talkUser.getUserId());
            host.activity.startActivity(intent);
        }
    }
}
