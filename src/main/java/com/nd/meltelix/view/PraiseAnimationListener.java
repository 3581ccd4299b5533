/*
 * Completes the like animation on PostItemBottom. When the animation ends, it hides the plus-one
 * text and sets the icon and count to the values captured at construction. Only then does it send
 * the like request through sendPraiseRequest. Start and repeat callbacks do nothing.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.nd.meltelix.data.structure.Post;

final class PraiseAnimationListener implements Animation.AnimationListener {
	private final boolean isPraised;
	private final int praiseCount;
	private final Activity activity;
	private final Post post;
	private PostItemBottom bottom;

	PraiseAnimationListener(final PostItemBottom bottom, final boolean isPraised, final int praiseCount,
			final Activity activity, final Post post) {
		this.bottom = bottom;
		this.isPraised = isPraised;
		this.praiseCount = praiseCount;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		this.bottom.plusOneText.setVisibility(View.GONE);
		this.bottom.setPraiseIcon(this.isPraised);
		this.bottom.praiseText.setText(String.valueOf(this.praiseCount));
		// The request is sent after the view update, so the new like state shows before the server
		// answers.
		this.bottom.sendPraiseRequest(this.activity, this.post);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
