/*
 * Shows another user's columns: start puts the user id in the intent under "destUserid", and
 * onCreate reads it back and adds a ColumnFragment for that id below a header with a back button.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.ColumnFragment;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;

public class MyOrOtherColumnActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_column);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new OtherColumnBackListener(this));
		head.setTitleResId(R.string.column_ta_activity);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// Unlike the my-activity and my-course screens, which pass one column type, this list
		// stays empty.
		ArrayList<Integer> typeList = new java.util.ArrayList<Integer>();
		// If the intent has no "destUserid", Long.MIN_VALUE is passed to the fragment as the user
		// id.
		ColumnFragment columnFragment = ColumnFragment.newInstance(getIntent().getLongExtra("destUserid", Long.MIN_VALUE),
				typeList);
		ft.add(R.id.fragment_contain, columnFragment);
		ft.commit();
	}

	/**
	 * Puts the id under the same "destUserid" key that onCreate reads.
	 */
	public static void start(Context context, long destUserid) {
		Intent intent = new Intent(context, MyOrOtherColumnActivity.class);
		intent.putExtra("destUserid", destUserid);
		context.startActivity(intent);
	}
}
