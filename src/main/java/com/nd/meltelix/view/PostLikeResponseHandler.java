package com.nd.meltelix.view;

import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;
import com.nd.meltelix.api.request.PostListResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the server reply to a like or unlike request for one post. Every failure re-renders the
 * praise view from the post.
 */
final class PostLikeResponseHandler extends PostListResponseHandler {
	private final long postId;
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
	public final void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		// The same refresh runs in all three onFailure overloads, whichever form the error body
		// takes.
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONArray arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		bottom.updatePraiseView(this.post);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// Sets bottom.pending back to true once the request ends, whether it succeeded or failed.
		bottom.pending.set(true);
	}

	@Override
	public final void onSuccess(final int paramInt, final Header[] headers, final JSONObject paramJSONObject) {
		// Any status other than 200 is treated like a failure and only re-renders the view.
		if (paramInt != 200) {
			bottom.updatePraiseView(this.post);
			return;
		}
		UserOperateResponse localUserOperateResponse = new UserOperateResponse();
		localUserOperateResponse.mId = this.postId;
		localUserOperateResponse.mInteractiveType = ContentType.POST;
		// mFlag is 0 when isPraised is true and 1 when false.
		if (this.isPraised) {
			localUserOperateResponse.mFlag = 0;
		} else {
			localUserOperateResponse.mFlag = 1;
		}
		localUserOperateResponse.mType = UserOperateResponse$FlagType.PRAISE;
		de.greenrobot.event.EventBus.getDefault().post(localUserOperateResponse);
		// 通知刷新点赞用户列表
		de.greenrobot.event.EventBus.getDefault().post("refresh_query_praisor");
	}
}
