/*
 * Hosts the record-picking fragment used for garden sharing. Back presses are handed to that
 * fragment when it is present. The screen also closes itself when the string event
 * "garden_record_share_finish" arrives on the event bus.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.GardenShareChooseRecordListFragment;

import de.greenrobot.event.EventBus;

public class GardenShareChooseRecordListActivity extends
		BaseMobclickActivity {

	@Override
	public void onBackPressed() {
		// Stays false when the fragment is missing, is of another type, or the lookup throws, so
		// the default back behaviour runs in those cases.
		boolean back = false;
		try {
			Fragment fragment = getSupportFragmentManager()
					.findFragmentById(R.id.fragment);
			if (fragment instanceof GardenShareChooseRecordListFragment) {
				((GardenShareChooseRecordListFragment) fragment).finishActivity();
				back = true;
			}
		} catch (Exception ex) {
			// 不处理异常，走默认back处理逻辑
		}
		if (!back) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_share_choose_record_list);
		EventBus.getDefault().register(this, String.class);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the String registration in onCreate, so the bus stops delivering strings to
		// this screen once it is destroyed.
		EventBus.getDefault().unregister(this, String.class);
	}

	public void onEventMainThread(String action) {
		// Every other string posted on the bus is ignored.
		if ("garden_record_share_finish".equals(action)) {
			finish();
		}
	}
}
