/*
 * Login callback that opens a conversation with the given user once the login check finishes,
 * whatever the justLoggedIn flag says.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PrivateMessageTalkActivity;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.LoginCallback;

final class TalkStarter extends LoginCallback {
	private final Activity activity;
	private final UserInfo user;

	TalkStarter(Activity activity, UserInfo user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		// From the main activity the talk screen opens directly with the user as an extra. From
		// any other activity, the main activity opens on its message tab and a TalkUserEvent with
		// the user is posted. A null activity does nothing.
		if (activity instanceof MelteLixMainActivity) {
			final Intent intent = new Intent(activity,
					PrivateMessageTalkActivity.class);
			intent.putExtra("key_talk_user", user);
			activity.startActivity(intent);
		} else if (activity != null) {
			Intent intent2 = new Intent(activity, MelteLixMainActivity.class);
			intent2.putExtra("key_current_tab", "message");
			activity.startActivity(intent2);

			de.greenrobot.event.EventBus.getDefault().post(new TalkUserEvent(user));
		}
	}
}
