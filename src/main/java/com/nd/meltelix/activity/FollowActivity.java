/*
 * Shows the follow screen from activity_follow; all other behavior comes from
 * FragmentResultActivity.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class FollowActivity extends FragmentResultActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow);
	}
}
