/*
 * Parses the response bytes with the listener. It then posts a JsonSuccessTask with the parsed
 * value, or a JsonErrorTask when parsing throws JSONException. listener, statusCode and headers
 * stay package-visible for those tasks.
 */
package com.net.http;

import org.apache.http.Header;
import org.json.JSONException;

final class JsonResponseTask implements Runnable
{
	final ResponseCallback listener;
	private byte[] data;
	final int statusCode;
	final Header[] headers;

	JsonResponseTask(ResponseCallback listener, byte[] data, int statusCode, Header[] headers)
	{
		this.listener = listener;
		this.data = data;
		this.statusCode = statusCode;
		this.headers = headers;
	}

	@Override
	public final void run()
	{
		try
		{
			Object response = listener.parse(data);
			listener.post(new JsonSuccessTask(this, response));
		}
		catch (JSONException e)
		{
			listener.post(new JsonErrorTask(this, e));
		}
	}
}
