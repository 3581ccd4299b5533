/*
 * Shows the enrolled-share layout under a header with a back button and a fixed literal title; it
 * loads no data itself.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class PersonMyEnrolledShareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_my_enrolled_share);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new EnrolledShareBackListener(this));
		head.setTitleText("我参与的分享");
	}

}
