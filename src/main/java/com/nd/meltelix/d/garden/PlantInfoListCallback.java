/*
 * Parses plant info entries from a successful response and passes them to onPlantsLoaded with the
 * updatetimestamp from result.data. onFailure and hideLoading are empty but can be overridden.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.List;

import org.json.JSONObject;

public abstract class PlantInfoListCallback implements ResponseCallback {

	@Override
	public void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		List<PlantInfoData> plants = CacheUtils.parsePlantInfos(result.body);
		// Stays Long.MIN_VALUE when the timestamp is missing or unreadable; unlike
		// MessageHomeCallback, no clock fallback is applied.
		long timestamp = Long.MIN_VALUE;
		try {
			JSONObject resultObject = result.body.getJSONObject("result");
			timestamp = resultObject.getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception e) {
		}
		onPlantsLoaded(plants, timestamp);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onPlantsLoaded(List<PlantInfoData> plants, long timestamp);
}
