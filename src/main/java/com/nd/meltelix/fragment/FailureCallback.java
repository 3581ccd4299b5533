package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Task of PrivateMessageMainFragment: loads one page of conversations (the first page again on a
 * manual refresh).
 */
final class FailureCallback implements GateListener {
	private PrivateMessageMainFragment fragment;
	private final RequestPriority priority;
	private final boolean isManualRefresh;

	FailureCallback(PrivateMessageMainFragment fragment, RequestPriority priority, boolean isManualRefresh) {
		this.fragment = fragment;
		this.priority = priority;
		this.isManualRefresh = isManualRefresh;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		PrivateMessageMainFragment.loadHomeMessages(fragment, isManualRefresh, gate, priority);
	}
}
