/*
 * Shows the users someone follows. It sets up a header with a back button and adds a
 * FollowFragment for the intent's user_id to the container.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.FollowFragment;
import com.nd.meltelix.view.CommonHeadLM;

public class UserCenterFollowActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter_follow);
		CommonHeadLM headView = (CommonHeadLM) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new UserCenterFollowBackListener(this));

		Intent intent = activity.getIntent();
		if (intent != null) {
			// The title_res_id extra is read as a string here. user_id defaults to 0, and without
			// an intent neither the title nor the fragment is set.
			headView.setTitleText(intent.getStringExtra("title_res_id"));
			Fragment fragment = FollowFragment.newInstance(intent.getLongExtra("user_id", 0));
			getSupportFragmentManager().beginTransaction()
			.add(R.id.container, fragment)
			.commit();
		}
	}
}
