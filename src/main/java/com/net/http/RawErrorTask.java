/*
 * Reports a failure to parse an error body. It passes the parse exception rather than the parent's
 * stored error, and no JSON body.
 */
package com.net.http;

import org.json.JSONException;
import org.json.JSONObject;

final class RawErrorTask implements Runnable
{
	private RawResponseTask parent;
	private JSONException error;

	RawErrorTask(RawResponseTask parent, JSONException error)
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
