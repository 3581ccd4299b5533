/*
 * Screen that inflates the more-info layout and shows the Intent's "key_title" extra as the header
 * title, with a back icon and back handler.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

public class InformationMoreActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reco_info_more);
		

		Intent data = getIntent();
		// A missing extra yields null, which is passed to setTitleText as is.
		String key_title = data.getStringExtra("key_title");
		
		CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new InformationMoreBackListener(this));
		head.setTitleText(key_title);
	}

}
