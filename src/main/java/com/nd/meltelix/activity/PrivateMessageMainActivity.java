/*
 * Hosts the private chat screen. onCreate and onNewIntent both read a UserInfo from
 * "key_talk_user" and, when one is present, open a chat with that user through
 * PrivateMessageMainFragment. A back press is first offered to a PrivateMessageMainFragment in
 * R.id.fragment.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.fragment.PrivateMessageMainFragment;

public class PrivateMessageMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_private_message_main);

		showTalkFragment();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets getIntent in showTalkFragment see the new user rather
		// than the one the screen first started with.
		setIntent(intent);
		showTalkFragment();
	}

	/**
	 * 显示聊天主界面
	 */
	private void showTalkFragment() {
		UserInfo talkUser = null;
		// A failed parcel read counts as no user, so no chat is opened.
		try {
			talkUser = getIntent().getParcelableExtra("key_talk_user");
		} catch (Exception ex) {
		}
		if (talkUser != null) {
			PrivateMessageMainFragment.startPrivateChat(this, talkUser);
		}
	}

	@Override
	public void onBackPressed() {
		boolean handled = false;
		// If the fragment is a PrivateMessageMainFragment, it finishes the screen; if it is not,
		// or the lookup throws, the default back handling runs.
		try {
			Fragment fragment = getSupportFragmentManager().findFragmentById(
					R.id.fragment);
			if (fragment instanceof PrivateMessageMainFragment) {
				((PrivateMessageMainFragment) fragment).finishActivity();
				handled = true;
			}
		} catch (Exception ex) {
		}
		if (!handled) {
			super.onBackPressed();
		}
	}
}
