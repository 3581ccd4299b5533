package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses get the parsed plants and the server timestamp on each successful response.
 */
public abstract class PlantInfoListCallback implements ResponseCallback {

	@Override
	public void onFailure(HttpResult paramHttpResult) {
	}

	@Override
	public final void onSuccess(HttpResult paramHttpResult) {
		List<PlantInfoData> localArray = CacheUtils.parsePlantInfos(paramHttpResult.body);
		// Long.MIN_VALUE is passed on when result.data.updatetimestamp is missing or unreadable.
		long l = Long.MIN_VALUE;
		try {
			JSONObject localJSONObject = paramHttpResult.body.getJSONObject("result");
			l = localJSONObject.getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception localException) {
		}
		onPlantsLoaded(localArray, l);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onPlantsLoaded(List<PlantInfoData> paramArray, long paramLong);
}
