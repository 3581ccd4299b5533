/*
 * Handles the request for users who hold a mark. A progress dialog is shown at start. On success
 * the total text is set, each list element is parsed into a UserInfo, and the fragment's adapter
 * contents are replaced. At the end the scroll view returns to the top and the dialog is closed.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.data.structure.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class UserMarkListHandler extends ApiResponseHandler {

	private UserMarkIntroduceFragment fragment;
	
	UserMarkListHandler(UserMarkIntroduceFragment userMarkIntroduceFragment) {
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

		// success is set by super.onSuccess, which must run first.
		if (success) {
			try {
				// 界面数据
				JSONObject data = response.getJSONObject("result").getJSONObject("data");
				int total = data.getInt("total");
				// A total of 12, for example, shows "12人已获得该标志".
				fragment.totalView.setText(new StringBuilder().append(total).append("人已获得该标志").toString());
				
				JSONArray array = data.getJSONObject("page").getJSONArray("list");
				int count = array.length();
				List<UserInfo> users = new ArrayList<UserInfo>();
				for (int i = 0; i < count; ++i) {
					// Each element is written back to JSON text and parsed by a new Gson instance
					// into UserInfo. Any parse error ends the loop in the catch below, and the
					// adapter keeps its old users.
					String s = array.get(i).toString();
					com.google.gson.Gson parser = new com.google.gson.Gson();
					UserInfo info = parser.fromJson(s, UserInfo.class);
					users.add(info);
				}
				fragment.adapter.updateUsers(users);
				// updateUsers does not redraw, so this call makes the new users appear.
				fragment.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Set in onStart and closed in onFinish. If show failed, the field stays null, and the dismiss
	 * call's exception is swallowed.
	 */
	private ProgressDialog progressDialog;

	@Override
	public final void onStart() {
		try {
			progressDialog = ProgressDialog.show(fragment.activity, null, "正在获取数据，请稍候...");
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFinish() {
		try {
			// Runs after success and after failure. Errors are ignored so the dialog below is
			// still closed.
			fragment.scrollView.smoothScrollTo(0, 0);
		} catch (Exception e) {
		}

		// 停止等待进度条动画。
		try {
			progressDialog.dismiss();
		} catch (Exception ignore) {
		}
	}
}
