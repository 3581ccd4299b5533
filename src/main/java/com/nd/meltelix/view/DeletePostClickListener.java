/*
 * Click handler for a post's delete button: after a network check it shows an AlertDialog whose
 * delete button runs DeleteConfirmListener2 and whose cancel button only closes the dialog.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.ViewUtil;

final class DeletePostClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Post post;
	/**
	 * This field is package-visible so DeleteConfirmListener2 can read top.post and pass top on to
	 * the delete handlers.
	 */
	PostItemTop top;

	DeletePostClickListener(final PostItemTop top, final Activity activity, final Post post) {
		this.top = top;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(final View v) {
		if (!ViewUtil.checkNetwork(this.activity)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(R.string.tip);
		builder.setMessage(R.string.delete_post_confirm);
		builder.setPositiveButton(R.string.delete, new DeleteConfirmListener2(this, this.activity, this.post));
		builder.setNegativeButton(R.string.cancel, null);
		builder.create().show();
	}
}
