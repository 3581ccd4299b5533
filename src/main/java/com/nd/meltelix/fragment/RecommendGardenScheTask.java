/*
 * Callback for the recommend screen's schedule request. It keeps up to two loaded entries in
 * RecommendFragment.schedules and signals the shared CountdownGate: countDown from hideLoading,
 * and tryFinish after a load or a failure.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.SchemeMarkPageCallback;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class RecommendGardenScheTask extends SchemeMarkPageCallback {

	private RecommendFragment fragment;

	private final CountdownGate callback;

	private RecommendGardenScheTask(RecommendFragment fragment,
			Context activity, int page, CountdownGate callback,
			RequestPriority priority) {
		super(activity, page, priority);
		this.fragment = fragment;
		this.callback = callback;
	}

	// Always requests page 1, whatever page is passed.
	RecommendGardenScheTask(RecommendFragment fragment,
			Context activity, int page, CountdownGate callback,
			RequestPriority priority, byte unused) {
		this(fragment, activity, 1, callback, priority);
	}

	@Override
	public final void onFailure(HttpResult exception) {
		callback.tryFinish();
	}

	@Override
	protected final void onSchemeLoaded(List<GardenScheBean> scheme,
			long retrievalTime) {
		final RecommendAdapter adapter = fragment.adapter16;
		// The schedule section keeps at most the first two entries.
		if (scheme != null) {
			adapter.fragment.schedules.clear();
			if (scheme.size() > 0) {
				adapter.fragment.schedules.add(scheme.get(0));
			}
			if (scheme.size() > 1) {
				adapter.fragment.schedules.add(scheme.get(1));
			}
		}
		// tryFinish runs on success as well as in onFailure, so the gate hears from this task
		// either way.
		callback.tryFinish();
	}

	@Override
	public final void hideLoading() {
		callback.countDown();
	}
}
