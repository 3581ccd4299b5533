/*
 * Builds and sends the request for a user's tasks on today's date when its gate changes, and
 * leaves the reply to TodayTaskCallback.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GardenDatetaskRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;
import com.nd.meltelix.util.ViewUtil;

import java.util.Calendar;

import org.json.JSONObject;

final class TodayTaskLoader implements GateListener {

	final GardenFragment fragment;

	TodayTaskLoader(GardenFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Sends the user id, today's date as yyyy-MM-dd and an istoday value of 1 as signed parameters
	 * for the datetask endpoint.
	 */
	@Override
	public final void onGateChanged(CountdownGate callback) {
		FragmentActivity context = fragment.activity;
		long userId = fragment.userId;
		TodayTaskCallback httpCallback = new TodayTaskCallback(this, callback);
		JSONObject params = new JSONObject();
		try {
			String todayDate = ViewUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
			params.put("destuserid", userId);
			params.put("taskdate", todayDate);
			params.put("istoday", 1);
		}
		catch(Exception e) {
		}

		new GardenDatetaskRequest().execute(context, null, RpcRequests.buildSignedParams("garden/datetask", params), new JsonResponseHandler(httpCallback));
	}
}
