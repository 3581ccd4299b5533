/*
 * POST request to garden/isexistnote asking whether a plant has a note on a given date.
 * checkNoteExists builds the JSON body with plantid and notedate, signs it through
 * RpcRequests.buildSignedParams with the same path string, and routes the response through a
 * JsonResponseHandler to the given GardenIsExistCallback.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

/**
 * 根据 盆栽id 和日期 ，判断盆栽在该日期是否已存在日记记录, 以及日记内容
 *
 */
public final class GardenIsExistNoteRequest extends SignedUserRequest {

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "garden/isexistnote";
	}

	public static void checkNoteExists(Context c,long plantid, String notedate, GardenIsExistCallback callback) {
		JSONObject raw = new JSONObject();
		try {
			raw.put("plantid", plantid);
			raw.put("notedate", notedate);
		} catch (Exception e) {
		}
		GardenIsExistNoteRequest is = new GardenIsExistNoteRequest();
		// The path given to buildSignedParams repeats getPath(), so both have to change together.
		is.execute(c, null, RpcRequests.buildSignedParams("garden/isexistnote", raw), new JsonResponseHandler(callback));
	}
}
