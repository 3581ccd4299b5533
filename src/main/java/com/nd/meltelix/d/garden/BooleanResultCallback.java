/*
 * Reduces a successful response to a yes/no outcome: onSuccess calls onResult(true) only when
 * result.code is exactly 0. Failures never reach onResult.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class BooleanResultCallback implements ResponseCallback {

	@Override
	public void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		JSONObject body = result.body;
		boolean success = false;
		// A null body, a missing result or code, or a non-integer code is swallowed by the catch,
		// so onResult gets false.
		try {
			JSONObject resultObject = body.getJSONObject("result");
			if (resultObject.has("code"))
				if (0 == resultObject.getInt("code"))
					success = true;
		} catch (Throwable throwable) {
		}

		onResult(success);
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onResult(boolean success);
}
