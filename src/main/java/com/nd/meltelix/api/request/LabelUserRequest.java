/*
 * Fetches one page of a user's labels with a GET to label_api/user/. loadUserLabels builds the
 * query parameters and routes the JSON reply to a UserInfoTotalCallback.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class LabelUserRequest extends ApiRequestBase {

	/**
	 * 分页请求label_api/user/数据
	 *
	 * @param context   上下文
	 * @param userId    请求的id
	 * @param page      页码
	 * @param page_size 每页数量
	 * @param callback  回调函数对象
	 */
	public static void loadUserLabels(Context context, long userId, int page, int page_size, UserInfoTotalCallback callback) {
		// All parameters are sent as strings; for example, userId 42, page 1 and page_size 20
		// become id=42, page=1 and page_size=20.
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", String.valueOf(userId));
		params.put("page", String.valueOf(page));
		params.put("page_size", String.valueOf(page_size));

		LabelUserRequest request = new LabelUserRequest();
		// JsonResponseHandler wraps the callback, so the result arrives through
		// UserInfoTotalCallback's hooks.
		request.execute(context, params, null, new JsonResponseHandler(callback));
	}

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.GET;
	}

	@Override
	public final String getPath() {
		return "label_api/user/";
	}

}
