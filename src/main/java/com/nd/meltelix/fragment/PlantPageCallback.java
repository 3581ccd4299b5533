/*
 * Relays the outcome of one plant-page request to a shared CountdownGate. A loaded page goes to
 * the fragment with the loader's editable flag and the server version, and then the gate is tried.
 * A failure only tries the gate, and hiding the loader counts the gate down.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.d.garden.PlantListCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class PlantPageCallback extends PlantListCallback {
	private PlantPageLoader loader;
	private final CountdownGate callback;

	PlantPageCallback(PlantPageLoader loader, CountdownGate callback) {
		super();
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public final void onFailure(HttpResult httpResult) {
		callback.tryFinish();
	}

	/**
	 * The fragment gets the data before tryFinish, so the list is filled before the gate reports
	 * completion.
	 */
	@Override
	protected final void onPlantListLoaded(List<GardenPlantData> list, long version) {
		loader.fragment.onDataLoaded(loader.editable, version, list);
		callback.tryFinish();
	}

	@Override
	public final void hideLoading() {
		callback.countDown();
	}
}
