/*
 * Reply bar that starts hidden and clears its text whenever it is set to GONE. The static
 * startReply opens the reply editor screen for a post and a comment.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditReplySomeoneCommentActivity;

/**
 * 快速回复View
 *
 */
public class QuickReply extends LinearLayout {

	private EditText editText;

	@SuppressWarnings("unused")
	private View sendView;

	public QuickReply(Context context) {
		super(context);

		initViews(context);
	}

	public QuickReply(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		initViews(context);
	}

	public QuickReply(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		initViews(context);
	}

	private void initViews(Context context) {
		// Runs before editText is found, so the overridden setVisibility sees null and skips
		// clearing.
		setVisibility(GONE);

		View rootView = LayoutInflater.from(context).inflate(R.layout.view_quick_reply, this, true);
		editText = (EditText) rootView.findViewById(R.id.et);
		sendView = rootView.findViewById(R.id.send);
	}

	public static void startReply(QuickReply quickReply, Activity activity, String content, long postId, long commentId) {

		Intent intent = new Intent(activity, EditReplySomeoneCommentActivity.class);
		intent.putExtra("post_id", postId);
		intent.putExtra("user_nick_name", content);
		intent.putExtra("reply_id", commentId);
		// content travels under the user_nick_name key, and the calling activity gets the result
		// under request code 1002.
		activity.startActivityForResult(intent, 1002);

	}

	@Override
	public void setVisibility(int visibility) {
		// Hiding with GONE empties the text box, so a later show starts blank; INVISIBLE keeps the
		// text.
		if (visibility == GONE && editText != null) {
			editText.setText("");
		}
		super.setVisibility(visibility);
	}

}
