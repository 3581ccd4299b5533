/*
 * Routes a parsed error body to onFailure by its runtime type, pairing it with the parent's stored
 * error. A JSONObject or JSONArray goes in as the body and a String as the response text. Any
 * other type is replaced by an exception naming its class.
 */
package com.net.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RawResultTask implements Runnable
{
	private RawResponseTask parent;
	private Object result;

	RawResultTask(RawResponseTask parent, Object result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (result instanceof JSONObject)
		{
			parent.listener.onFailure(parent.statusCode, parent.headers, parent.error, (JSONObject) result);
		}
		else if (result instanceof JSONArray)
		{
			parent.listener.onFailure(parent.statusCode, parent.headers, parent.error, (JSONArray) result);
		}
		else if (result instanceof String)
		{
			parent.listener.onFailure(parent.statusCode, parent.headers, (String) result, parent.error);
		}
		else
		{
			// Unexpected response, call failure callback
			parent.listener.onFailure(parent.statusCode, parent.headers, new JSONException("Unexpected response type " + result.getClass().getName()), (JSONObject) null);
		}
	}
}
