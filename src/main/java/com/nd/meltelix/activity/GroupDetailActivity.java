/*
 * Screen whose onCreate only inflates the group detail layout and adds no code of its own.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class GroupDetailActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);

	}

}
