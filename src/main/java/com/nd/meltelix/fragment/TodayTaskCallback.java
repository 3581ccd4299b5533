/*
 * Relays the reply to the request for today's tasks to a shared CountdownGate, replacing the
 * fragment's task list on success. Failure only tries the gate, and hiding the loader counts it
 * down.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.d.garden.GardenDatetaskCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class TodayTaskCallback extends GardenDatetaskCallback {
	private TodayTaskLoader loader;
	private final CountdownGate callback;

	TodayTaskCallback(TodayTaskLoader loader, CountdownGate callback) {
		super();
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public final void onFailure(HttpResult httpResult) {
		callback.tryFinish();
	}

	/**
	 * The old tasks are cleared even when the list is null, which leaves an empty task section.
	 * The list is not redrawn here; that is left to the gate's completion.
	 */
	@Override
	protected final void onDatetasksLoaded(List<GardenDatetaskData> list) {
		DailyTaskAdapter adapter = loader.fragment.adapter8;
		adapter.fragment.datetasks.clear();
		if(list != null) {
			adapter.fragment.datetasks.addAll(list);
		}
		callback.tryFinish();
	}

	@Override
	public final void hideLoading() {
		callback.countDown();
	}
}
