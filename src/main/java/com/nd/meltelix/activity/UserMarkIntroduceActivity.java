/*
 * Static screen that only inflates activity_user_mark_introduce and adds nothing to the base
 * activity's behaviour.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class UserMarkIntroduceActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_mark_introduce);
	}

}
