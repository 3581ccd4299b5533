/*
 * Handles the reply to one message-homepage request for the owning fragment. A non-empty page goes
 * to owner.handleResponseAt with the refresh flag and start timestamp. Every outcome reports to
 * the shared countdown gate, so the batch of requests that gate tracks can finish.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.MessageHomeCallback;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class MessageHomeCallback2 extends MessageHomeCallback {
	private UserInfoDialog owner;
	private final boolean refresh;
	private final CountdownGate gate;

	MessageHomeCallback2(UserInfoDialog owner, Context context, int version,
			RequestPriority priority, boolean refresh, CountdownGate gate) {
		super(context, version, priority);
		this.owner = owner;
		this.refresh = refresh;
		this.gate = gate;
	}

	@Override
	public final void onFailure(HttpResult result) {
		gate.tryFinish();
	}

	@Override
	protected final void onMessagesLoaded(List<PrivateMessageHomeMessage> messages,
			long startTimestamp) {
		// A null or empty page changes nothing, but it still reaches tryFinish below.
		if (messages != null && !messages.isEmpty()) {
			owner.handleResponseAt(refresh, startTimestamp, messages);
		}
		gate.tryFinish();
	}

	@Override
	public final void hideLoading() {
		// hideLoading only counts the gate down; onFailure and onMessagesLoaded are the ones that
		// call tryFinish.
		gate.countDown();
	}
}
