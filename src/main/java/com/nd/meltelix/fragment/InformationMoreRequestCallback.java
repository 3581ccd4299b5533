/*
 * Page callback for the information list that hands loaded pages with their server timestamp to
 * the fragment and reports every outcome to a CountdownGate.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.d.garden.BaikePageCallback;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

/**
 * Each request reports to a shared gate: success and failure both call tryFinish, and hideLoading
 * counts it down.
 */
final class InformationMoreRequestCallback extends BaikePageCallback {
	private InformationMoreFragment fragment;
	/**
	 * Despite its name this is the shared gate, not a listener.
	 */
	private final CountdownGate callback;
	private final boolean refresh;

	private InformationMoreRequestCallback(InformationMoreFragment fragment, Context context, String keyword, int page, CountdownGate callback, boolean refresh) {
		super(context, keyword, page);
		this.fragment = fragment;
		this.callback = callback;
		this.refresh = refresh;
	}

	/**
	 * The byte argument is unused; it only reaches the private constructor.
	 */
	InformationMoreRequestCallback(InformationMoreFragment fragment, Context context, String keyword, int page, CountdownGate callback, boolean refresh, byte b) {
		this(fragment, context, keyword, page, callback, refresh);
	}

	@Override
	public final void onFailure(HttpResult result) {
		// Failure leaves the list and paging as they were and only reports to the gate.
		callback.tryFinish();
	}

	@Override
	protected final void onPageLoaded(List<BaikePageBean> pages, long timestamp) {
		// Data is handed to the fragment before tryFinish, so it is in place when the gate reports
		// completion.
		fragment.handleResponseAt(refresh, timestamp, pages);
		callback.tryFinish();
	}

	@Override
	public final void hideLoading() {
		callback.countDown();
	}
}
