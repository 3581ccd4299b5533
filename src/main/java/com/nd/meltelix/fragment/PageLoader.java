/*
 * Gate listener that starts a message-homepage fetch on the owning fragment when the gate fires.
 * With refresh true, that fetch resets the pagination state before reading the page to ask for.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class PageLoader implements GateListener {
	private boolean refresh;
	private RequestPriority priority;
	private UserInfoDialog owner;

	public PageLoader(UserInfoDialog owner, RequestPriority priority, boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
		this.priority = priority;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		owner.fetchMessageHome(refresh, gate, priority);
	}
}
