/*
 * Opens the single-post detail screen for the bound post when the card is tapped. The intent
 * carries the post id and a string resource id for the screen title. The activity and post are
 * fixed at construction, so each bind of the card installs a new listener.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.structure.Post;

final class OpenPostDetailClickListener implements View.OnClickListener {

	private final Activity activity;
	private final Post post;

	OpenPostDetailClickListener(@SuppressWarnings("unused") PostItemView2 owner,
			Activity activity, Post post) {
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SinglePostDetailActivity.class);
		intent.putExtra("title_res_id", R.string.post_main_body);
		intent.putExtra("post_id", post.getPostId());
		activity.startActivity(intent);
	}
}
