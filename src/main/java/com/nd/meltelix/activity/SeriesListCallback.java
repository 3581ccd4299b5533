package com.nd.meltelix.activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONArray;

/**
 * Reply of "star/getseries": the series names in result.data.list. A refresh replaces the shown
 * names, otherwise new names are appended.
 */
final class SeriesListCallback implements ResponseCallback {

	private CourseSeriesActivity activity;
	private final boolean refresh;

	SeriesListCallback(CourseSeriesActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(HttpResult result) {
		JSONArray list;
		try {
			list = result.body.getJSONObject("result").getJSONObject("data").getJSONArray("list");
		} catch (Exception e) {
			// An unreadable reply leaves the list as it is.
			return;
		}
		if (refresh) {
			activity.seriesNames.clear();
		}
		for (int i = 0; i < list.length(); i++) {
			activity.seriesNames.add(list.optString(i));
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(HttpResult result) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
		activity.listView.onRefreshComplete();
	}
}
