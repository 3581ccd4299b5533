/*
 * Parses a response body that comes with a Throwable, then posts a RawResultTask with the parsed
 * value, or a RawErrorTask on JSONException. The Throwable is kept in error for the result task.
 */
package com.net.http;

import org.apache.http.Header;
import org.json.JSONException;

final class RawResponseTask implements Runnable
{
	final ResponseCallback listener;
	private byte[] data;
	final int statusCode;
	final Header[] headers;
	final Throwable error;

	RawResponseTask(ResponseCallback listener, byte[] data, int statusCode, Header[] headers, Throwable error)
	{
		this.listener = listener;
		this.data = data;
		this.statusCode = statusCode;
		this.headers = headers;
		this.error = error;
	}

	@Override
	public final void run()
	{
		try
		{
			Object response = listener.parse(data);
			listener.post(new RawResultTask(this, response));
		}
		catch (JSONException e)
		{
			listener.post(new RawErrorTask(this, e));
		}
	}
}
