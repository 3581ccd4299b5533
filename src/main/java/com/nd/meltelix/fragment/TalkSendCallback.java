/*
 * Response handler for sending a private message. After the base handler's onSuccess, it appends
 * any returned messages to the conversation adapter.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageTalkResponseHandler;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class TalkSendCallback extends MessageTalkResponseHandler {
    private PrivateMessageTalkFragment host;

    TalkSendCallback(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see com.nd.meltelix.d.garden.MessageTalkResponseHandler#onSuccess(int, org.apache.http.Header[], org.json.JSONObject)
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        List<PrivateMessageTalkMessage> messages = getMessages();
        // A null or empty list appends nothing; otherwise addItems appends the messages, scrolls
        // to the bottom and saves the recent contact.
        if (messages != null && !messages.isEmpty()) {
            host.messageAdapter.addItems(messages);
        }
    }
}
