/*
 * Handles one reply-list request for a CommentFragment. After the base class parses a successful
 * response, the replies, status code and latestTime go to handleResponse with the refresh flag
 * fixed at construction. onFinish ends the refresh state of the fragment's list.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.api.request.MyPostReplyHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class CommentLoadHandler extends MyPostReplyHandler
{

	private CommentFragment fragment;
	private final boolean refresh;

	CommentLoadHandler(CommentFragment fragment, boolean refresh)
	{
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		List<MyPostReply> list = getReplies();
		fragment.handleResponse(refresh, statusCode, list, latestTime);
	}

	@Override
	public void onFinish()
	{
		fragment.refreshListView.onRefreshComplete();
	}

}
