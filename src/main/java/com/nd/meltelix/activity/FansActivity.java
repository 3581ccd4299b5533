/*
 * Shows the fans screen from activity_fans; all other behavior comes from FragmentResultActivity.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class FansActivity extends FragmentResultActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans);
	}
}
