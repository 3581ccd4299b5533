/*
 * Callback for one baike page request on the recommend screen. On load it copies pages into
 * whichever RecommendFragment list matches its type name. It reports to a shared CountdownGate:
 * countDown from hideLoading, and tryFinish after a load or a failure.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.BaikePageCallback;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class RecommendBaikeTask extends BaikePageCallback {
	private RecommendFragment fragment;
	/**
	 * Compared against the adapter's activity, information and planting type names. A type
	 * matching none leaves every list unchanged but still signals the gate.
	 */
	private final String type;
	private final CountdownGate callback;

	private RecommendBaikeTask(RecommendFragment fragment, Context activity,
			String type, int cate, CountdownGate callback,
			RequestPriority priority) {
		super(activity, type, cate, priority);
		this.fragment = fragment;
		this.type = type;
		this.callback = callback;
	}

	// Always requests category 1, whatever cate is passed.
	RecommendBaikeTask(RecommendFragment fragment, Context activity,
			String type, int cate, CountdownGate callback,
			RequestPriority priority, byte unused) {
		this(fragment, activity, type, 1, callback, priority);
	}

	@Override
	public final void onFailure(HttpResult exception) {
		callback.tryFinish();
	}

	@Override
	protected final void onPageLoaded(List<BaikePageBean> pages,
			long retrievalTime) {
		// Information and planting sections keep at most the first two pages.
		if (fragment.adapter16.activityType.equals(type)) {
			final RecommendAdapter adapter = fragment.adapter16;
			// A null page list keeps the previous pages; a non-null one, even an empty one,
			// replaces them.
			if (pages != null) {
				adapter.fragment.activityPages.clear();
				// Activity pages are copied whole, unlike the capped sections below.
				adapter.fragment.activityPages.addAll(pages);
			}
		} else if (fragment.adapter16.informationType.equals(type)) {
			final RecommendAdapter adapter = fragment.adapter16;
			if (pages != null) {
				adapter.fragment.informationPages.clear();
				// The size checks handle lists shorter than two: three pages keep the first two,
				// one page keeps just that one, and an empty list leaves the section empty.
				if (pages.size() > 0) {
					adapter.fragment.informationPages.add(pages.get(0));
				}
				if (pages.size() > 1) {
					adapter.fragment.informationPages.add(pages.get(1));
				}
			}
		} else if (fragment.adapter16.plantingType.equals(type)) {
			final RecommendAdapter adapter = fragment.adapter16;
			if (pages != null) {
				adapter.fragment.plantingPages.clear();
				if (pages.size() > 0) {
					adapter.fragment.plantingPages.add(pages.get(0));
				}
				if (pages.size() > 1) {
					adapter.fragment.plantingPages.add(pages.get(1));
				}
			}
		}
		callback.tryFinish();
	}

	@Override
	public final void hideLoading() {
		callback.countDown();
	}
}
