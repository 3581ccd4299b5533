/*
 * Connects MessageListResponseHandler to a MessageListListener. After the parent parses the
 * response, onSuccess hands the talk-message list to the listener. onFinish is overridden to do
 * nothing.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class MessageGetHandler extends MessageListResponseHandler {

    private final MessageListListener listener;

    MessageGetHandler(MessageListListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // This call must come first so that getMessages returns the freshly parsed list; on a
        // non-200 status the listener gets the list that was already held.
        super.onSuccess(statusCode, headers, response);
        List<PrivateMessageTalkMessage> messages = MessageGetHandler.this
                .getMessages();
        this.listener.onMessagesLoaded(messages);
    }

    @Override
    public final void onFinish() {
    }
}
