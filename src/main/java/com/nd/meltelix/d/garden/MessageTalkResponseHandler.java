/*
 * Parses talk messages from any JSON success response and keeps them for subclasses to read
 * through getMessages.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MessageTalkResponseHandler extends JsonHttpResponseHandler {

	private List<PrivateMessageTalkMessage> messages = new ArrayList<PrivateMessageTalkMessage>();

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// Unlike MessageListResponseHandler, this handler makes no status check and passes the
		// status code to the parser.
		this.messages = CacheUtils.parseTalkMessages(statusCode, response);
	}

	protected final List<PrivateMessageTalkMessage> getMessages() {
		return this.messages;
	}
}
