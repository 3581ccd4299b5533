/*
 * Base handler that unpacks the standard result envelope of a JSON response: for a 200 response
 * with a body it reads result.code and, when the code is 0, stores result.data and sets success
 * for subclasses to read.
 */
package com.nd.meltelix.d.user;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class ApiResponseHandler extends JsonHttpResponseHandler {

	protected boolean success = false;
	protected int code;
	protected JSONObject data;
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject body) {
		if (statusCode!=200 || body==null) {
			return;
		}
		try {
			JSONObject result = body.getJSONObject("result");
			// The message is read before the code, so a result without a message key throws here
			// and leaves code, data and success unchanged.
			String message = result.getString("message");
			code = result.getInt("code");
			if (code == 0) {
				data = result.getJSONObject("data");
				success = true;
			}
		}catch (Exception e) {
			Log.e(getClass().getSimpleName(), "onSuccess(int, Header[], JSONObject)::" + e.getMessage());
		}
	}
	
}
