/*
 * POST request to user/center. fetchUserCenter puts the target user id under destuserid, signs the
 * body with the same path string and routes the response through a JsonResponseHandler to the
 * given UserCenterCallback.
 */
package com.nd.meltelix.d.user;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心相关操作,请求. 
 * 一次请求, 包括基础积分 楼书数 盆栽数 等信息
 *
 */
public final class UserCenterRequest extends SignedUserRequest {
	
	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}
	
    @Override
    public final String getPath() {
        return "user/center";
    }
	
    /**
     * 请求 获取 指定用户的个人中心信息
     * 
     */
    public static void fetchUserCenter(Context c, long userid, UserCenterCallback callback) {
		UserCenterRequest request = new UserCenterRequest();
		JSONObject raw = new JSONObject();
        try {
			raw.put("destuserid", userid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A JSONException above only prints a stack trace; the request is still sent with whatever
        // the body holds.
        request.execute(c, null, RpcRequests.buildSignedParams("user/center", raw), new JsonResponseHandler(callback));
	}
}
