/*
 * Opens OtherHomepageActivityEx for a user tapped among the liker avatars, after reporting a click
 * event. The id comes from the UserInfo captured at construction and goes in the "user_id" extra.
 * The PraiseListView argument is not kept.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

final class PraiseUserClickListener implements View.OnClickListener {
	private final Activity activity;
	private final UserInfo userInfo;

	PraiseUserClickListener(final PraiseListView praiseListView, final Activity activity,
			final UserInfo userInfo) {
		this.activity = activity;
		this.userInfo = userInfo;
	}

	@Override
	public final void onClick(final View v) {
		AppUtils.reportClickEvent("dynamic_detail", "点赞用户");
		Intent intent = new Intent(this.activity, OtherHomepageActivityEx.class);
		intent.putExtra("user_id", this.userInfo.getUserId());
		this.activity.startActivity(intent);
	}
}
