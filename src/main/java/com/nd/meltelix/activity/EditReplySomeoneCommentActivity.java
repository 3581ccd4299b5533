/*
 * Runs a text-only editor that replies to one comment. onCreate reads the nickname, post id and
 * reply id from the intent, uses the nickname for the hint and title, and gives the ids to the
 * send listener. sendReply posts the content with tid and rid as URL parameters and relay and
 * without_mention set to 0, and ReplyResponseHandler deals with the result. The back button asks
 * for confirmation when text is present, and a user picked through request 1017 with result 1018
 * is inserted as a mention.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.api.request.PostReplyApi;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditPost;

import java.util.HashMap;
import java.util.Map;

public class EditReplySomeoneCommentActivity extends BaseMobclickActivity {
	CommonHeadLMR2 headView;
	EditPost editView;

	static void sendReply(EditReplySomeoneCommentActivity replyActivity,
			Activity context, String content, long postId, long replyId) {
		// Both ids go as decimal strings in the URL parameters, while the text goes in the JSON
		// body.
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("tid", String.valueOf(postId));
		urlParams.put("rid", String.valueOf(replyId));
		ConvertJsonRequestParams params = new ConvertJsonRequestParams();
		params.put("content", content);
		params.put("relay", 0);
		params.put("without_mention", 0);
		new PostReplyApi().execute(context, urlParams, params,
				new ReplyResponseHandler(replyActivity, postId, context));
	}

	/**
	 * Same rule as the post editor: confirm only when the trimmed text, mentions included, is not
	 * empty.
	 */
	final void confirmExit() {
		if (!TextUtils.isEmpty(editView.getContentWithAt().trim())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.tip);
			builder.setMessage(R.string.confirm_quit_edit);
			builder.setPositiveButton(R.string.quit, new ExitDialogClickListener(this));
			builder.setNegativeButton(R.string.cancel, null);
			builder.create().show();
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		ViewUtil.hideKeyboard(activity, editView);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1017 && resultCode == 1018) {
			PaginationUserInfo user = data.getParcelableExtra("PaginationUserInfo");
			editView.insertAtUser(user);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_reply_someone_comment);

		// Long.MIN_VALUE marks an id that the intent did not supply; the values are passed as they
		// are to ReplySubmitClickListener.
		long postId = Long.MIN_VALUE, replyId = Long.MIN_VALUE;
		String userName = "";
		Intent intent = getIntent();
		if (intent != null) {
			userName = intent.getStringExtra("user_nick_name");
			postId = intent.getLongExtra("post_id", Long.MIN_VALUE);
			replyId = intent.getLongExtra("reply_id", Long.MIN_VALUE);
		}
		
		editView = (EditPost) findViewById(R.id.edit_post);
		// The nickname fills the reply_someone format in both the hint and the header title.
		editView.setHint(getString(R.string.reply_someone, userName));
		// A maximum of 0 pictures keeps replies to text only.
		editView.setMaxPictureCount(0);

		headView = (CommonHeadLMR2) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new EditReplyClickListener(this));
		headView.setTitleText(getString(R.string.reply_someone, userName));
		headView.setRightArea1Visibility(View.VISIBLE);
		headView.setRightText1(getResources().getString(R.string.send));
		headView.setRightClickListener1(new ReplySubmitClickListener(this, postId, replyId));
	}
}
