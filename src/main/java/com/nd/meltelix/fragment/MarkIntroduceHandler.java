/*
 * Handles the response that describes one mark. On success it fills the icon, description,
 * condition and name views from result.data, then starts loadGradeRank. On any failure it shows a
 * short toast.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.ViewUtil;

import org.apache.http.Header;
import org.json.JSONObject;

final class MarkIntroduceHandler extends ApiResponseHandler {
	private UserMarkIntroduceFragment fragment;

	MarkIntroduceHandler(UserMarkIntroduceFragment userMarkIntroduceFragment) {
        fragment = userMarkIntroduceFragment;
    }

	@Override
	public final void onFailure(final int statusCode, final Header[] headers,
			final Throwable error, final JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		
		Toast.makeText(fragment.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		// success is read after super.onSuccess, which must run first so the flag matches this
		// response.
		if (success) {
			try {
				// 界面数据
				String icon = response.getJSONObject("result").getJSONObject("data").getString("icon");
				String desc = response.getJSONObject("result").getJSONObject("data").getString("desc");
				String condition = response.getJSONObject("result").getJSONObject("data").getString("condition");
				String name = response.getJSONObject("result").getJSONObject("data").getString("name");
				ViewUtil.showImage(fragment.markImage, icon);
		
				fragment.descView.setText(desc);
				fragment.conditionView.setText(condition);
				fragment.nameView.setText(name);
				
				// 请求标志下获得过该标志的人
				UserMarkIntroduceFragment.loadGradeRank(fragment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}
}
