/*
 * Opens the homepage of the bound post's author when the avatar is tapped, passing the poster's
 * uid as the user id extra. It starts from an activity, so unlike the application-context variant
 * it adds no new-task flag.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.Post;

final class OpenPosterHomeClickListener implements View.OnClickListener {

	private final Activity activity;
	private final Post post;

	OpenPosterHomeClickListener(@SuppressWarnings("unused") PostItemView2 owner,
			Activity activity, Post post) {
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", post.getPosterUid());
		activity.startActivity(intent);
	}
}
