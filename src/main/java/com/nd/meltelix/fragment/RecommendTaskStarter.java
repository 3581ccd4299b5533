/*
 * Starts the schedule part of a recommend load. When the gate listener fires, it creates a
 * RecommendGardenScheTask bound to that gate and issues the scheme mark page request at the stored
 * priority.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.SchemeMarkPageRequest;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class RecommendTaskStarter implements GateListener {
	private RecommendFragment fragment;
	private final RequestPriority priority;

	public RecommendTaskStarter(RecommendFragment fragment,
			RequestPriority priority) {
		this.fragment = fragment;
		this.priority = priority;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		try {
			RecommendGardenScheTask task = new RecommendGardenScheTask(
					fragment, fragment.activity,
					1, gate, priority, (byte) 0);
			SchemeMarkPageRequest.getSchemeMarkPage(fragment.activity,
					1,
					2,
					Long.MIN_VALUE, task);
		} catch (Exception e) {
			// If building or sending the request throws, the gate still receives countDown and
			// tryFinish, the two signals the task sends from hideLoading and onFailure.
			gate.countDown();
			gate.tryFinish();
		}
	}
}
