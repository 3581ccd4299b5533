/*
 * Screen that inflates the waterfall post list layout and sets up its header with a back icon, a
 * back click handler and the fixed title "热门".
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class HotestWaterfallPostListActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotest_waterfall_post_list);
		
		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new HotestWaterfallBackClickListener(this));
		head.setTitleText("热门");
		

	}

}
