/*
 * Gate listener that, when its countdown gate fires, starts the push-count fetch on the owning
 * message fragment, using the request priority fixed at construction.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class FirstPageLoader implements GateListener {
	private RequestPriority priority;
	private UserInfoDialog owner;

	public FirstPageLoader(UserInfoDialog owner, RequestPriority priority) {
		this.owner = owner;
		this.priority = priority;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		owner.fetchNpush(gate, priority);
	}
}
