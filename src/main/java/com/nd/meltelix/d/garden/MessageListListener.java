/*
 * Receives the talk-message list that MessageGetHandler parses from a message/get response.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

public abstract interface MessageListListener {

	public abstract void onMessagesLoaded(
			List<PrivateMessageTalkMessage> messages);
}
