package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageListListener;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

/**
 * Adds a pushed private message (the first of the fetched list) to PrivateMessageMainFragment as
 * unread.
 */
final class ReadCallback implements MessageListListener {
	private PrivateMessageMainFragment fragment;

	ReadCallback(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onMessagesLoaded(List<PrivateMessageTalkMessage> messages) {
		if (messages != null && !messages.isEmpty() && messages.get(0) != null) {
			PrivateMessageMainFragment.addReceivedMessage(fragment, messages.get(0), true);
		}
	}
}
