/*
 * Hosts a private message conversation bound to the user who was logged in when it was created.
 * Without a login it posts NotLoggedInFinisher to the main thread with a 200 ms delay. While alive
 * it listens for string events, and a "change_user" event closes it if the session's user id no
 * longer matches. Every exit, including the back key, goes through finish. Finish first asks the
 * fragment to refresh its last message and then hides the keyboard.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.fragment.PrivateMessageTalkFragment;
import com.nd.meltelix.util.ViewUtil;

import de.greenrobot.event.EventBus;

public class PrivateMessageTalkActivity extends BaseMobclickActivity {
	/**
	 * Long.MIN_VALUE marks a screen that was opened without a login.
	 */
	private long currentUserId = Long.MIN_VALUE;
	
	@Override
	public void finish() {
		// Any failure here, such as a missing fragment, is swallowed so the activity still
		// finishes.
		try {
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
			
			if (fragment instanceof PrivateMessageTalkFragment) {
				PrivateMessageTalkFragment talk = (PrivateMessageTalkFragment) fragment;
				talk.refreshLastMessage();
			}
			
			View view = fragment.getView();
			ViewUtil.hideKeyboard(activity, view);
		} catch (Throwable t) {
			// ignore
		}
		
		super.finish();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_message_talk);
		
		if (UserSessionManager.INSTANCE.isLoggedIn()) {
			this.currentUserId = UserSessionManager.INSTANCE.getUserId();
		} else {
			this.currentUserId = Long.MIN_VALUE;
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new NotLoggedInFinisher(this), 200);
		}
		
		EventBus.getDefault().register(this, String.class);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this, String.class);
	}

	public void onEventMainThread(String event) {
		if ("change_user".equals(event)) {
			if (currentUserId != UserSessionManager.INSTANCE.getUserId()) {
				// user is changed
				finish();
			}
		}
	}
}
