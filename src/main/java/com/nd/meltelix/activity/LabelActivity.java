/*
 * Shows the topic home screen; onCreate only inflates the layout and gives the header a back
 * button and the fixed title 话题.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

/**
 * 话题首页.
 */
public class LabelActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_label);
		CommonHeadLMR2 l = (CommonHeadLMR2) this.findViewById(R.id.head);
		l.setLeftIcon(R.drawable.sl_btn_return);
		l.setLeftClickListener(new LabelCloseListener(this));
		l.setTitleText("话题");

	}
}
