/*
 * Routes a parsed response to the listener by its runtime type. A JSONObject or JSONArray goes to
 * onSuccess, a String goes to onFailure along with a new JSONException, and any other type goes to
 * onFailure with an exception naming its class.
 */
package com.net.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonSuccessTask implements Runnable
{
	private JsonResponseTask parent;
	private Object result;

	JsonSuccessTask(JsonResponseTask parent, Object result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (result instanceof JSONObject)
		{
			parent.listener.onSuccess(parent.statusCode, parent.headers, (JSONObject) result);
		}
		else if (result instanceof JSONArray)
		{
			parent.listener.onSuccess(parent.statusCode, parent.headers, (JSONArray) result);
		}
		else if (result instanceof String)
		{
			// Weird response with string, should we try parsing it again?
			parent.listener.onFailure(parent.statusCode, parent.headers, (String) result, new JSONException("Response cannot be parsed as JSON data"));
		}
		else
		{
			// Unexpected response, call failure callback
			parent.listener.onFailure(parent.statusCode, parent.headers, new JSONException("Unexpected response type " + result.getClass().getName()), (JSONObject) null);
		}
	}
}
