/*
 * Closes the activity holding the private-message conversation when its back view is tapped.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class TalkBackClickListener implements View.OnClickListener {
    private PrivateMessageTalkFragment host;

    TalkBackClickListener(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        host.activity.finish();
    }
}
