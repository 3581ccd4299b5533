/*
 * Text-entry screen used for two edits: KEY_TYPE 1, also the default, edits a course series
 * prefilled from "seriesData", and any other type edits a section prefilled from "sectionData";
 * the type also picks the header title. The header's back and confirm actions go to listeners
 * built from this activity, and finish hides the soft keyboard before closing.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

public class CourseSectionActivity extends BaseActivity {

	TextView contentView;
	int sectionType;

	@Override
	public void finish() {
		ViewUtil.hideKeyboard(context, getWindow().getDecorView());
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes through this class's finish, so the keyboard is hidden on that path too.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindow();
		setContentView(R.layout.activity_post_section);
		// type 1 edits the course series, any other type a section
		sectionType = getIntent().getIntExtra("KEY_TYPE", 1);

		contentView = (TextView) findViewById(R.id.et_content);
		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setRightText1("确定");
		head.setLeftClickListener(new CourseSectionBackListener(this));
		// 0 equals View.VISIBLE, so the confirm area is shown.
		head.setRightArea1Visibility(0);
		head.setRightClickListener1(new CourseSectionConfirmListener(this));

		if (sectionType == 1) {
			head.setTitleResId(R.string.course_add_series_title);
		} else {
			head.setTitleResId(R.string.course_section);
		}

		String sectionData = null;
		if (sectionType == 1) {
			sectionData = getIntent().getStringExtra("seriesData");
		} else {
			sectionData = getIntent().getStringExtra("sectionData");
		}

		// A missing or empty extra leaves the text field with whatever the layout sets.
		if (!TextUtils.isEmpty(sectionData)) {
			contentView.setText(sectionData);
		}
	}

}
