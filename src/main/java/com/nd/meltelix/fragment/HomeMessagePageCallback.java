/*
 * Gate-driven callback for one conversation page: a successful load passes a non-empty page to the
 * fragment's handleResult, and both success and failure call tryFinish on the gate, while
 * hideLoading does the countDown.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.MessageHomeCallback;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

/**
 * Hands one page of conversations to PrivateMessageMainFragment, then releases the gate.
 */
final class HomeMessagePageCallback extends MessageHomeCallback {
	private PrivateMessageMainFragment fragment;
	private final boolean isManualRefresh;
	private final CountdownGate gate;

	HomeMessagePageCallback(PrivateMessageMainFragment fragment, Context context, int version,
			RequestPriority priority, boolean isManualRefresh, CountdownGate gate) {
		super(context, version, priority);
		this.fragment = fragment;
		this.isManualRefresh = isManualRefresh;
		this.gate = gate;
	}

	@Override
	public final void onFailure(HttpResult result) {
		gate.tryFinish();
	}

	@Override
	protected final void onMessagesLoaded(List<PrivateMessageHomeMessage> messages, long timestamp) {
		// A null or empty page never reaches handleResult, so even a manual refresh that returns
		// nothing leaves messageList untouched; the gate is still tried.
		if (messages != null && !messages.isEmpty()) {
			fragment.handleResult(isManualRefresh, messages, timestamp);
		}
		gate.tryFinish();
	}

	@Override
	public final void hideLoading() {
		gate.countDown();
	}
}
