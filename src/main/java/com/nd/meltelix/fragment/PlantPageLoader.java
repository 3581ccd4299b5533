/*
 * Builds and sends the request for one page of a user's plants when its gate changes, taking the
 * page number and start time from the fragment's data manager. PlantPageCallback carries the reply
 * back to the fragment and the gate.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.PlantPageRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

import org.json.JSONObject;

final class PlantPageLoader implements GateListener {

	final GardenFragment fragment;
	/**
	 * Passed unchanged to the fragment with each loaded page.
	 */
	boolean editable;

	public PlantPageLoader(GardenFragment fragment, boolean editable) {
		this.fragment = fragment;
		this.editable = editable;
	}

	/**
	 * Pages hold 20 plants. The page number comes from getVersion and the time from getStartTime.
	 * The update timestamp is sent only past page 1 and only when set: page 1 never sends it, and
	 * page 3 with a stored time does.
	 */
	@Override
	public final void onGateChanged(CountdownGate gate) {
		long userId = fragment.userId;
		FetchState state = fragment.getDataManager();
		int pageNum = state.getVersion();
		long timestamp = state.getStartTime();
		FragmentActivity activity = fragment.activity;
		PlantPageCallback callback = new PlantPageCallback(this, gate);
		JSONObject params = new JSONObject();
		try {
			params.put("destuserid", userId);
			params.put("numperpage", 20);
			params.put("pagenum", pageNum);
			if(pageNum != 1 && timestamp != Long.MIN_VALUE) {
				params.put("updatetimestamp", timestamp);
			}
		}
		catch(Exception e) {
		}

		// The reply goes to PlantPageCallback, which calls tryFinish or countDown on this same
		// gate.
		new PlantPageRequest().execute(activity, null, RpcRequests.buildSignedParams("garden/plantpage", params), new JsonResponseHandler(callback));
	}
}
