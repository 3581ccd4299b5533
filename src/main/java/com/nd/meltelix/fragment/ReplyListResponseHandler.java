package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.api.request.MyPostReplyHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Hands a parsed reply page back to its CommentFragment. clearBeforeLoad tells the owner whether
 * to replace the current list or add to it.
 */
final class ReplyListResponseHandler extends MyPostReplyHandler {

	ReplyListResponseHandler(CommentFragment theOwner, boolean shouldClear) {
		owner = theOwner;
		clearBeforeLoad = shouldClear;
	}

	private CommentFragment owner;
	private final boolean clearBeforeLoad;

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// Replies and latestTime are read only after the superclass has handled the response.
		List<MyPostReply> replies = getReplies();
		owner.handleResponse(clearBeforeLoad, statusCode, replies, this.latestTime);
	}

	@Override
	public final void onFinish() {
		// Ends the pull-to-refresh spinner. Result data goes to the owner only through onSuccess.
		owner.refreshListView.onRefreshComplete();
	}
}
