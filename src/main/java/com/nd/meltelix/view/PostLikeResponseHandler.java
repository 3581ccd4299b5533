/*
 * Response handler for a like request made from PostItemBottom. Each failure overload, and a
 * success whose status is not 200, redraws the like state through bottom.updatePraiseView. A 200
 * success instead posts a UserOperateResponse describing the praise change, then the string
 * "refresh_query_praisor", on the default EventBus. onFinish sets bottom.pending to true after
 * every outcome.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;
import com.nd.meltelix.api.request.PostListResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class PostLikeResponseHandler extends PostListResponseHandler {
	private final long postId;
	/**
	 * Selects the event flag: true gives mFlag 0 and false gives mFlag 1.
	 */
	private final boolean isPraised;
	private final Post post;
	private PostItemBottom bottom;

	PostLikeResponseHandler(final PostItemBottom bottom, final long postId, final boolean isPraised, final Post post) {
		this.bottom = bottom;
		this.postId = postId;
		this.isPraised = isPraised;
		this.post = post;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// This runs after success and failure alike, so pending is set to true on every completed
		// request.
		bottom.pending.set(true);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		// A non-200 code here is handled like a failure: the view is redrawn from the post and no
		// events are posted.
		if (statusCode != 200) {
			bottom.updatePraiseView(this.post);
			return;
		}
		// The event carries the post id, ContentType.POST, the flag and FlagType.PRAISE, so
		// subscribers can tell which post changed and in which direction.
		UserOperateResponse event = new UserOperateResponse();
		event.mId = this.postId;
		event.mInteractiveType = ContentType.POST;
		if (this.isPraised) {
			event.mFlag = 0;
		} else {
			event.mFlag = 1;
		}
		event.mType = UserOperateResponse$FlagType.PRAISE;
		de.greenrobot.event.EventBus.getDefault().post(event);
		// 通知刷新点赞用户列表
		de.greenrobot.event.EventBus.getDefault().post("refresh_query_praisor");
	}
}
