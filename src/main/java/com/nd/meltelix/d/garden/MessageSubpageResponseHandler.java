/*
 * Parses a 200 conversation-page response into talk messages and an update timestamp. Subclasses
 * read both through the getters once onSuccess has run.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSubpageResponseHandler extends JsonHttpResponseHandler {

	private List<PrivateMessageTalkMessage> messages = new ArrayList<PrivateMessageTalkMessage>();
	/**
	 * Long.MIN_VALUE means that no timestamp was read; getTimestamp then returns the current clock
	 * time instead.
	 */
	private long timestamp = Long.MIN_VALUE;

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		if (statusCode == 200) {
			this.messages = CacheUtils.parseTalkMessages(statusCode, response);
			try {
				JSONObject resultObject = response
						.getJSONObject("result");
				this.timestamp = resultObject.getJSONObject("data").getLong(
						"updatetimestamp");
			} catch (JSONException e) {
				// The field is reset to the marker even if an earlier response had set a
				// timestamp.
				this.timestamp = -9223372036854775808L;

				e.printStackTrace();
			}
		}
	}

	protected final List<PrivateMessageTalkMessage> getMessages() {
		return this.messages;
	}

	protected final long getTimestamp() {
		if (this.timestamp != -9223372036854775808L)
			return this.timestamp;
		return System.currentTimeMillis();
	}
}
