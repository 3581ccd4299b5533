/*
 * Screen that only sets the activity_user_search layout on top of FragmentResultActivity.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class UserSearchActivity extends FragmentResultActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_search);
	}
}
