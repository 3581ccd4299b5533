/*
 * Receives the result of the like or unlike request sent by the card. On a 200 status it builds a
 * praise response whose flag is the inverse of the old state and applies it to the post, so the
 * post's stored flag and count now match the views. On any other status, or on failure, it redraws
 * the views from the unchanged post, which undoes the eager change.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;

/**
 * Settles an eager like toggle against the server result. hideLoading must run, or the card will not
 * accept another like tap.
 */
final class PraiseRequestCallback implements ResponseCallback {

	private PostItemView2 owner;
	private final long postId;
	private final boolean wasLiked;
	private final Post post;

	PraiseRequestCallback(PostItemView2 owner, long postId,
			boolean wasLiked, Post post) {
		super();
		this.owner = owner;
		this.postId = postId;
		this.wasLiked = wasLiked;
		this.post = post;
	}

	@Override
	public final void onSuccess(HttpResult result) {
		if (result.statusCode == 200) {
			UserOperateResponse response = new UserOperateResponse();
			response.mId = postId;
			response.mInteractiveType = ContentType.POST;

			// The flag is 0 when undoing a like and 1 when adding one, so the post's stored state
			// moves in the same direction as the views.
			if (wasLiked) {
				response.mFlag = 0;
			} else {
				response.mFlag = 1;
			}

			response.mType = UserOperateResponse$FlagType.PRAISE;

			PostItemView2.applyPraiseResponse(post, response);
		} else {
			owner.refreshPraise(post);
		}
	}

	@Override
	public final void onFailure(HttpResult result) {
		owner.refreshPraise(post);
	}

	@Override
	public final void hideLoading() {
		owner.canPraise.set(true);
	}

	@Override
	public final void showLoading() {
	}
}
