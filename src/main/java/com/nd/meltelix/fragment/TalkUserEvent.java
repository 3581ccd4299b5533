/*
 * Event object carrying the user whose conversation should be opened; TalkStarter posts it.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.UserInfo;

public final class TalkUserEvent {
	public final UserInfo talkUser;

	public TalkUserEvent(UserInfo talkUser) {
		this.talkUser = talkUser;
	}
}
