/*
 * Opens PraiseListActivity when the like total in PraiseListView is tapped. It passes the post id
 * as "post_id" and R.string.praise_user as "title_res_id". The PraiseListView argument is not
 * kept.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.PraiseListActivity;

final class PraiseListClickListener implements View.OnClickListener {
	private final Activity activity;
	private final long postId;

	PraiseListClickListener(final PraiseListView praiseListView, final Activity activity, final long postId) {
		this.activity = activity;
		this.postId = postId;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(this.activity, PraiseListActivity.class);
		intent.putExtra("post_id", this.postId);
		intent.putExtra("title_res_id", R.string.praise_user);
		this.activity.startActivity(intent);
	}
}
