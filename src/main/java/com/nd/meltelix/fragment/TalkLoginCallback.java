/*
 * Marks the conversation's last message as read through the host, but only when the boolean result
 * is true; a false result does nothing.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.BooleanResultCallback;

final class TalkLoginCallback extends BooleanResultCallback {
    private PrivateMessageTalkFragment host;

    TalkLoginCallback(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see com.nd.meltelix.d.garden.BooleanResultCallback#onResult(boolean)
     */
    @Override
    protected final void onResult(boolean isLogin) {
        if (isLogin) {
            host.markLastMessageRead();
        }
    }
}
