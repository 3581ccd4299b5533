/*
 * Shows the gender editing layout with a back button and an optional header title from the
 * "title_res_id" extra; this class itself sends no update.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

public class EditGenderActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_gender);
		CommonHeadLM headBar = (CommonHeadLM) findViewById(R.id.head);
		headBar.setLeftIcon(R.drawable.sl_btn_return);
		headBar.setLeftClickListener(new FinishGenderClickListener(this));
		Intent data = getIntent();		
		if(data != null) {
			// Integer.MIN_VALUE marks a missing extra, and then the layout's default title is
			// kept.
			int titleResId = data.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if(titleResId != Integer.MIN_VALUE)
				headBar.setTitleResId(titleResId);
		}
	}
}
