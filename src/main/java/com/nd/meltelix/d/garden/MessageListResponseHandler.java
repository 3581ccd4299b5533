/*
 * Base JSON handler that parses talk messages from a 200 response and keeps them; subclasses call
 * super.onSuccess and then read getMessages.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MessageListResponseHandler extends JsonHttpResponseHandler {

	/**
	 * Starts empty and is replaced only on status 200; after any other status, readers get the
	 * empty list or the previous result.
	 */
	private List<PrivateMessageTalkMessage> messages = new ArrayList<PrivateMessageTalkMessage>();

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		if (statusCode == 200)
			this.messages = CacheUtils.parseTalkMessages(statusCode, response);
	}

	protected final List<PrivateMessageTalkMessage> getMessages() {
		return this.messages;
	}
}
