/*
 * Response handler for loading older conversation history. After the base handler's onSuccess, a
 * non-empty batch is reversed and inserted at the top of the adapter together with the handler's
 * timestamp. The refresh spinner is stopped in onFinish.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageSubpageResponseHandler;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class TalkHistoryCallback extends MessageSubpageResponseHandler {
    private PrivateMessageTalkFragment host;

    TalkHistoryCallback(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see com.nd.meltelix.d.garden.MessageSubpageResponseHandler#onSuccess(int, org.apache.http.Header[], org.json.JSONObject)
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The messages and timestamp are read only after the base onSuccess has returned.
        super.onSuccess(statusCode, headers, response);

        List<PrivateMessageTalkMessage> messages = getMessages();
        // A null or empty batch leaves the list and the stored start time unchanged.
        if (messages != null && !messages.isEmpty()) {
            // The batch is reversed before being inserted as a block at index 0, so its last
            // element becomes the new top message.
            Collections.reverse(messages);
            long maxId = getTimestamp();
            TalkMessageAdapter.prependMessages(host.messageAdapter, maxId, messages);
        }
    }

    /**
     * @see com.nd.meltelix.d.garden.MessageSubpageResponseHandler#onFinish()
     */
    @Override
    public final void onFinish() {
        // Kept in onFinish, so the spinner stops even when onSuccess added nothing.
        host.refreshListView.onRefreshComplete();
    }
}
