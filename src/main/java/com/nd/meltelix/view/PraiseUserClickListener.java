package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

/**
 * Opens the praising user's homepage. The user id is read at click time from the UserInfo captured
 * at bind.
 */
final class PraiseUserClickListener implements View.OnClickListener {
	private final Activity activity;
	private final UserInfo userInfo;

	PraiseUserClickListener(final PraiseListView paramPraiseListView, final Activity paramActivity,
			final UserInfo paramUserInfo) {
		this.activity = paramActivity;
		this.userInfo = paramUserInfo;
	}

	@Override
	public final void onClick(final View paramView) {
		AppUtils.reportClickEvent("dynamic_detail", "点赞用户");
		Intent localIntent = new Intent(this.activity, OtherHomepageActivityEx.class);
		localIntent.putExtra("user_id", this.userInfo.getUserId());
		this.activity.startActivity(localIntent);
	}
}
