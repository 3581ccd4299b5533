/*
 * Reports a JSON parse failure to the listener's onFailure with the parent's status code and
 * headers and no JSON body.
 */
package com.net.http;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonErrorTask implements Runnable
{
	private JsonResponseTask parent;
	private JSONException error;

	JsonErrorTask(JsonResponseTask parent, JSONException error)
	{
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run()
	{
		parent.listener.onFailure(parent.statusCode, parent.headers, error, (JSONObject) null);
	}
}
