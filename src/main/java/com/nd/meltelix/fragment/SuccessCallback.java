/*
 * Gate listener: when the gate calls it, it starts loading the fixed-entry counts with the stored
 * priority and hands the same gate to loadFastenData.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Task of PrivateMessageMainFragment: loads the counts of the fixed entries.
 */
final class SuccessCallback implements GateListener {
	private PrivateMessageMainFragment fragment;
	private final RequestPriority priority;

	SuccessCallback(PrivateMessageMainFragment fragment, RequestPriority priority) {
		this.fragment = fragment;
		this.priority = priority;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		PrivateMessageMainFragment.loadFastenData(fragment, gate, priority);
	}
}
