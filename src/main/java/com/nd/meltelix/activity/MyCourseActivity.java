/*
 * Shows the current user's courses: under a header with a back button, it adds a ColumnFragment
 * for the session user id with a type list holding only the course column type.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.type.ColumnType;
import com.nd.meltelix.fragment.ColumnFragment;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCourseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_column);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new MyCourseBackListener(this));
		head.setTitleResId(R.string.column_my_course);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// Arrays.asList gives a fixed-size list, so it is copied into an ArrayList holding the one
		// type value.
		ArrayList<Integer> typeList = new java.util.ArrayList<Integer>(
				Arrays.asList(ColumnType.TYPE_COURSE.value));
		ColumnFragment columnFragment = ColumnFragment.newInstance(
				UserSessionManager.INSTANCE.getUserId(), typeList);
		ft.add(R.id.fragment_contain, columnFragment);
		// The commit is asynchronous, so the fragment is attached after onCreate returns.
		ft.commit();
	}

}
