/*
 * Opens the post editor preset to the question-and-answer post type when its view is tapped. It
 * starts the activity from the context given at construction; the owner argument is never stored.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.data.enums.PostType;

final class EditPostClickListener implements View.OnClickListener {

	private final Context context;

	EditPostClickListener(@SuppressWarnings("unused") QandATitleBottom owner,
			Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(context, EditPostActivity.class);
		intent.putExtra("post_type", PostType.Q_AND_A);
		context.startActivity(intent);
	}

}
