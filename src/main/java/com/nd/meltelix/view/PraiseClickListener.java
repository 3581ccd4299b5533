/*
 * Opens SinglePostDetailActivity for the post shown in a PraiseView. It passes the post id as
 * "post_id" and R.string.post_main_body as "title_res_id". The PraiseView argument is not kept.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.structure.Post;

final class PraiseClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Post post;

	PraiseClickListener(final PraiseView praiseView, final Activity activity, final Post post) {
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(this.activity, SinglePostDetailActivity.class);
		intent.putExtra("title_res_id", R.string.post_main_body);
		intent.putExtra("post_id", this.post.getPostId());
		activity.startActivity(intent);
	}
}
