package com.nd.meltelix.d.garden;

import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Passes the messages parsed by MessageListResponseHandler on to one listener.
 */
final class MessageGetHandler extends MessageListResponseHandler {

    private final MessageListListener listener;

    MessageGetHandler(MessageListListener paramMessageListListener) {
        this.listener = paramMessageListListener;
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject) {
        // Must run first so getMessages returns this response's messages and not the initial empty
        // list.
        super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
        List<PrivateMessageTalkMessage> localArray = MessageGetHandler.this
                .getMessages();
        this.listener.onMessagesLoaded(localArray);
    }

    @Override
    public final void onFinish() {
    }
}
