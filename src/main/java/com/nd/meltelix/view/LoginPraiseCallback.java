/*
 * Runs after the login check started by the praise click listener. It reaches through that
 * listener's owner card to toggle the praise on the stored post, using the stored activity.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.LoginCallback;

final class LoginPraiseCallback extends LoginCallback {

	private PraiseClickListener2 owner;
	private final Activity activity;
	private final Post post;

	LoginPraiseCallback(PraiseClickListener2 owner, Activity activity,
			Post post) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		// proceeds regardless of the login result
		owner.owner.togglePraise(activity, post);
	}
}
