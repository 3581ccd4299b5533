/*
 * Forwards a loaded list of conversation messages to the talk fragment's handleNewMessages,
 * together with the push action captured at construction.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageListListener;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.receiver.push.PrivateMessageAction;

import java.util.List;

/**
 * Passes the triggering event along with the loaded messages, so handleNewMessages knows their
 * source.
 */
final class TalkMessageCallback implements MessageListListener {
    /**
     * May be null if the caller passed none; it is handed on to the host unchanged.
     */
    private final PrivateMessageAction event;

    private PrivateMessageTalkFragment host;

    TalkMessageCallback(PrivateMessageTalkFragment host, PrivateMessageAction event) {
        this.host = host;
        this.event = event;
    }

    /**
     * @see com.nd.meltelix.d.garden.MessageListListener#onMessagesLoaded(java.util.List)
     */
    @Override
    public final void onMessagesLoaded(List<PrivateMessageTalkMessage> messages) {
        host.handleNewMessages(event, messages);
    }
}
