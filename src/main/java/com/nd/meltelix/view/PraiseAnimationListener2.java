/*
 * Finishes a like after the card's +1 animation. When the animation ends it hides the +1 view,
 * shows the new like state and count, and then sends the request.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.nd.meltelix.data.structure.Post;

final class PraiseAnimationListener2 implements Animation.AnimationListener {

	private PostItemView2 owner;
	/**
	 * Despite its name, this holds the new like state, because togglePraise passes newLikeStatus
	 * here.
	 */
	private final boolean wasLiked;
	private final int newPraiseCount;
	private final Activity activity;
	private final Post post;

	PraiseAnimationListener2(PostItemView2 owner,
			boolean wasLiked, int newPraiseCount, Activity activity, Post post) {
		super();
		this.owner = owner;
		this.wasLiked = wasLiked;
		this.newPraiseCount = newPraiseCount;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// ignore
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// ignore
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.plusOneView.setVisibility(View.GONE);
		owner.setPraiseIcon(wasLiked);
		owner.praiseCountView.setText(String.valueOf(newPraiseCount));
		// The request goes out only here, so canPraise stays cleared for the whole animation plus
		// the request.
		owner.sendPraiseRequest(activity, post);
	}
}
