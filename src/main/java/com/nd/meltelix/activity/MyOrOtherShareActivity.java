/*
 * Shows another user's shares: start puts the user id in the intent under "destUserid", and
 * onCreate reads it back and adds a ShareFragment for that id below a header with a back button.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.ShareFragment;
import com.nd.meltelix.view.CommonHeadLMR2;

public class MyOrOtherShareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_column);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new OtherShareBackListener(this));
		head.setTitleResId(R.string.share_ta_activity);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();

		// If the intent has no "destUserid", Long.MIN_VALUE is passed to the fragment as the user
		// id.
		Fragment shareFragment = ShareFragment.newInstance(getIntent().getLongExtra("destUserid", Long.MIN_VALUE));
		ft.add(R.id.fragment_contain, shareFragment);
		ft.commit();
	}

	/**
	 * Puts the id under the same "destUserid" key that onCreate reads.
	 */
	public static void start(Context context, long destUserid) {
		Intent intent = new Intent(context, MyOrOtherShareActivity.class);
		intent.putExtra("destUserid", destUserid);
		context.startActivity(intent);
	}
}
