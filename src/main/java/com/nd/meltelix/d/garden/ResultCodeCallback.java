/*
 * Extracts the integer result.code from a successful response and passes it to onResultCode, which
 * does nothing unless a subclass overrides it. The failure and loading hooks are final and empty.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class ResultCodeCallback implements ResponseCallback {

	@Override
	public final void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		JSONObject body = result.body;
		// Integer.MIN_VALUE is reported when result or code is missing or the code is not an int.
		// A code that was already read survives an exception from the message lookup.
		int resultCode = Integer.MIN_VALUE;
		try {
			JSONObject resultObject = body.getJSONObject("result");
			if (resultObject.has("code"))
				resultCode = resultObject.getInt("code");
			if (resultObject.has("message"))
				resultObject.getString("message");
		} catch (Exception e) {
		}
		onResultCode(resultCode);
	}

	protected void onResultCode(int resultCode) {
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final void hideLoading() {
	}
}
