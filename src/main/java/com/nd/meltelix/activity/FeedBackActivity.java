/*
 * Builds the feedback form: onCreate binds the contact and content fields and wires the header's
 * back and send listeners, both of which get this activity, whose fields are visible within the
 * package.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class FeedBackActivity extends BaseMobclickActivity {
	EditText contactEdit;
	EditText contentEdit;
	/**
	 * Points at this activity itself; it is assigned in onCreate, so it is null before that.
	 */
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		this.context = this;
		contactEdit = (EditText) findViewById(R.id.activity_feedback_contact_et);
		contentEdit = (EditText) findViewById(R.id.activity_feedback_content_et);

		CommonHeadLMR2 headView = (CommonHeadLMR2) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new FeedBackBackClickListener(this));
		headView.setTitleResId(R.string.suggest_feekback);
		headView.setRightArea1Visibility(View.VISIBLE);
		headView.setRightText1(getResources().getString(R.string.send));
		// Send is the right header action; FeedBackSubmitClickListener gets this activity as its
		// only input.
		headView.setRightClickListener1(new FeedBackSubmitClickListener(this));
	}
}
