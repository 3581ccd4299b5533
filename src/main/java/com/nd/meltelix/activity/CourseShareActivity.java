/*
 * Shows a course-share editor under a header with a back button and a visible send action. Each
 * text change goes to ShareContentWatcher, and the counter text starts from the length format
 * filled with 0.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class CourseShareActivity extends BaseActivity {
	CommonHeadLMR2 head;
	EditText contentInput;
	TextView countView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_share);

		head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new ShareBackListener(this));
		head.setTitleText(getString(R.string.share_course_title));
		head.setRightText1(getResources().getString(R.string.send));
		// 0 equals View.VISIBLE, so the send area is shown.
		head.setRightArea1Visibility(0);
		head.setRightClickListener1(new ShareSendListener(this));

		contentInput = (EditText) findViewById(R.id.et_content);
		// These lookups discard their results and have no effect on the views.
		findViewById(R.id.iv_pic);
		findViewById(R.id.tv_title);
		findViewById(R.id.tv_name);
		findViewById(R.id.tv_time);
		countView = (TextView) findViewById(R.id.tv_count);
		contentInput.addTextChangedListener(new ShareContentWatcher(this));
		// The length string is formatted with 0 and then parsed as HTML, so markup in the resource
		// is styled.
		countView.setText(Html.fromHtml(String.format(
				getString(R.string.free_share_input_length), 0)));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
