/*
 * Starts one page request for InformationMoreFragment when the shared CountdownGate signals. It
 * asks BaikePageRequest for 20 items for the keyword, using the paging version and start time,
 * with a callback that reports back to the same gate.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.d.garden.BaikePageRequest;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class InformationMoreLoader implements GateListener {
	private InformationMoreFragment fragment;
	private boolean refresh;
	private String keyword;
	private FetchState paging;

	public InformationMoreLoader(InformationMoreFragment fragment, boolean refresh, String keyword, FetchState paging) {
		this.fragment = fragment;
		this.refresh = refresh;
		this.keyword = keyword;
		this.paging = paging;
	}

	@Override
	public final void onGateChanged(CountdownGate gate) {
		try {
			// Version and start time are read when the gate fires, not when the loader is built,
			// so paging changes made meanwhile are used.
			int version = paging.getVersion();
			long startTime = paging.getStartTime();
			InformationMoreRequestCallback callback = new InformationMoreRequestCallback(fragment, fragment.activity,
					keyword, version, gate, refresh, (byte)0);
			BaikePageRequest.fetchPage(fragment.activity, keyword, version, 20, startTime, callback);
		} catch (Exception e) {
			gate.countDown();
			gate.tryFinish();
		}
	}
}
