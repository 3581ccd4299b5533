package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * Hands subclasses the raw result.code; loading and failure callbacks are final no-ops.
 */
public abstract class ResultCodeCallback implements ResponseCallback {

	@Override
	public final void onFailure(HttpResult paramHttpResult) {
	}

	@Override
	public final void onSuccess(HttpResult paramHttpResult) {
		JSONObject localJSONObject = paramHttpResult.body;
		// Integer.MIN_VALUE is reported when result or code is missing or unreadable.
		int i = Integer.MIN_VALUE;
		try {
			JSONObject localJSONObject2 = localJSONObject.getJSONObject("result");
			if (localJSONObject2.has("code"))
				i = localJSONObject2.getInt("code");
			if (localJSONObject2.has("message"))
				localJSONObject2.getString("message");
		} catch (Exception localException) {
		}
		onResultCode(i);
	}

	/**
	 * Does nothing by default; subclasses override it to act on the code.
	 */
	protected void onResultCode(int paramInt) {
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final void hideLoading() {
	}
}
