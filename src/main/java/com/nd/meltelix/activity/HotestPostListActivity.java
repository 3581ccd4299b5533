/*
 * Screen whose onCreate only inflates activity_hotest_post_list and adds no code of its own.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class HotestPostListActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotest_post_list);
		
		
	}

}
