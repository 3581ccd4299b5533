/*
 * A click handler for a post row that opens the post detail screen with the post's id and a title
 * resource. It uses startActivity, so no result comes back.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.structure.Post;

final class PostItemClickListener implements View.OnClickListener {
	
	private final Activity activity;
	private final Post post;

	PostItemClickListener(PostItemView owner, Activity activity, Post post) {
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, SinglePostDetailActivity.class);
		intent.putExtra("title_res_id", R.string.post_main_body);
		intent.putExtra("post_id", this.post.getPostId());
		this.activity.startActivity(intent);
	}
}
