/*
 * Handles the two CommentMenuCallback actions for a CommentFragment: onTakePhoto opens the
 * fragment's quick reply for the stored text and ids, and onChooseFromAlbum opens
 * SinglePostDetailActivity for the post with a body title.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.view.CommentMenuCallback;
import com.nd.meltelix.view.QuickReply;

final class PostActionListener implements CommentMenuCallback {

	/**
	 * threadId is stored as postId and exid as extraId; both go unchanged to the actions.
	 */
	PostActionListener(CommentFragment theOwner, String name, long threadId, long exid) {
		owner = theOwner;
		content = name;
		extraId = exid;
		this.postId = threadId;
	}

	private CommentFragment owner;
	private final String content;
	private final long postId;
	private final long extraId;

	@Override
	public final void onTakePhoto() {
		QuickReply.startReply(this.owner.quickReply, this.owner.activity, content, postId, extraId);
	}

	@Override
	public final void onChooseFromAlbum() {
		Intent intent = new Intent(this.owner.activity, SinglePostDetailActivity.class);
		intent.putExtra("title_res_id", R.string.post_main_body);
		intent.putExtra("post_id", postId);
		this.owner.activity.startActivity(intent);
	}
}
