/*
 * A click handler that opens the report screen, passing the post held by the bottom bar under the
 * "Post" extra. The post is read at click time, so it follows whatever post the bar holds then.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ReportPostActivity;

final class ReportClickListener implements View.OnClickListener {

	private PostItemBottom bottom;
	private final Activity activity;

	ReportClickListener(PostItemBottom bottom, Activity activity) {
		this.bottom = bottom;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, ReportPostActivity.class);
		intent.putExtra("Post", this.bottom.post);
		activity.startActivity(intent);
	}
}
