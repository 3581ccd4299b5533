package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.LoginCallback;

/**
 * Login callback for the like button. Login may start, and it runs silently.
 */
final class PostLikeLoginCallback extends LoginCallback {
	private final Activity activity;
	private final Post post;
	private PostLikeClickListener listener;

	PostLikeLoginCallback(final PostLikeClickListener listener, final Activity activity, final Post post) {
		this.listener = listener;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final boolean canGoLogin() {
		return true;
	}

	@Override
	public final boolean isSilent() {
		return true;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		// The like is toggled only when justLoggedIn is false. A true result leaves the like unchanged
		// here.
		if (!justLoggedIn) {
			this.listener.bottom.togglePraise(this.activity, this.post);
		}
	}
}
