/*
 * Comment composer for the post whose id comes in the "post_id" extra. The send button goes
 * through CommentSubmitListener to sendComment, which posts through PostCommentApi and hands the
 * reply to CommentRequestListener. The back key and header back button both go through
 * confirmExit. A user picked in ContactActivity comes back through onActivityResult and is
 * inserted as a mention.
 */
package com.nd.meltelix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.PostCommentApi;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditPost;

import java.util.HashMap;
import java.util.Map;

public class EditCommentActivity extends BaseMobclickActivity {

	EditPost editPost;
	CommonHeadLMR2 headBar;

	/**
	 * The post id goes in the request parameters as "tid", while "relay" set to 0 and the content
	 * go in the JSON body params.
	 */
	static void sendComment(EditCommentActivity activity, long postId, String content) {
		FragmentActivity context = activity.activity;
		CommentRequestListener callback = new CommentRequestListener(activity, postId);
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("tid", String.valueOf(postId));
		ConvertJsonRequestParams params = new ConvertJsonRequestParams();
		params.put("relay", 0);
		params.put("content", content);
		new PostCommentApi().execute(context, parameters, params, new JsonResponseHandler(callback));
	}

	final void confirmExit() {
		// The text is trimmed first, so whitespace-only content exits without asking.
		if (!TextUtils.isEmpty(editPost.getContentWithAt().trim())) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.tip);
            dialog.setMessage(R.string.confirm_quit_edit);
            dialog.setPositiveButton(R.string.quit, new FinishCommentClickListener(this));
            dialog.setNegativeButton(R.string.cancel, null);
            dialog.create().show();
		} else {
			finish();
		}
	}

	@Override
	public void finish(){
		// Every exit, including the dialog's quit button, passes through here, so the keyboard is
		// always hidden before the activity closes.
		ViewUtil.hideKeyboard(activity, editPost);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1018 and the "PaginationUserInfo" extra match what
		// ContactActivity.returnResult sets; any other result goes to the superclass.
		if(requestCode == 1017 && resultCode == 1018){
			PaginationUserInfo user = (PaginationUserInfo) data.getParcelableExtra("PaginationUserInfo");
			editPost.insertAtUser(user);
		}else{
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
		setContentView(R.layout.activity_edit_comment);
		Intent data = getIntent();
		// A missing intent or extra gives Long.MIN_VALUE, and that value is still handed to the
		// send listener.
		long postId = data == null ? Long.MIN_VALUE : data.getLongExtra("post_id", Long.MIN_VALUE);
		editPost = (EditPost) findViewById(R.id.edit_post);
		editPost.setHintResource(R.string.say_something);
		// A count of 0 allows no pictures, so comments are text only.
		editPost.setMaxPictureCount(0);
		headBar = (CommonHeadLMR2) findViewById(R.id.head);
		headBar.setLeftIcon(R.drawable.sl_btn_return);
		headBar.setLeftClickListener(new EditCommentClickListener(this));
		headBar.setTitleResId(R.string.comment);
		headBar.setRightArea1Visibility(View.VISIBLE);
		headBar.setRightText1(getResources().getString(R.string.send));
		headBar.setRightClickListener1(new CommentSubmitListener(this, postId));		
	}
}
