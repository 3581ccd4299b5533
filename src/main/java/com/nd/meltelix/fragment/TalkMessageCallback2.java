/*
 * Takes a fetched private-message list and passes only its first message, if non-null, to the
 * owner's updateMessage as unread. That call updates or adds the matching conversation row; an
 * empty or null list does nothing.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageListListener;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.List;

final class TalkMessageCallback2 implements MessageListListener {
	private UserInfoDialog owner;

	TalkMessageCallback2(UserInfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessagesLoaded(List<PrivateMessageTalkMessage> messages) {
		if (messages != null && !messages.isEmpty()) {
			PrivateMessageTalkMessage pmtm = messages.get(0);
			if (pmtm != null) {
				owner.updateMessage(pmtm, true);
			}
		}
	}

}
