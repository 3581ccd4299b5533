/*
 * Shows the praise layout with a header that has a back icon, handled by PraiseBackListener, and a
 * fixed title.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

public class PraiseActivity extends BaseMobclickActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PraiseBackListener(this));
        head.setTitleText("赞");
	}
}
