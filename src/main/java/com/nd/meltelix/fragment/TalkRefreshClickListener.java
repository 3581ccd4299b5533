package com.nd.meltelix.fragment;

import android.view.View;

/**
 * A tap on the title scrolls the conversation to its top.
 */
final class TalkRefreshClickListener implements View.OnClickListener {
    private PrivateMessageTalkFragment host;

    TalkRefreshClickListener(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        host.scrollToTop();
    }
}
