/*
 * Like-button handler for a post's bottom bar. It reports two click events, stops if the network
 * check fails, and reports a third. It then runs LoginChecker with a PostLikeLoginCallback, which
 * calls bottom.togglePraise.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

final class PostLikeClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Post post;
	/**
	 * This field is package-visible so PostLikeLoginCallback can reach bottom.togglePraise.
	 */
	PostItemBottom bottom;

	PostLikeClickListener(final PostItemBottom bottom, final Activity activity, final Post post) {
		this.bottom = bottom;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(final View v) {
		AppUtils.reportClickEvent("dynamic", "点赞");
		AppUtils.reportClickEvent("dynamic_detail", "帖子点赞");
		if (!ViewUtil.checkNetwork(this.activity))
			return;
		AppUtils.reportClickEvent("Myhome", "点赞");
		LoginChecker.checkLogin(this.activity, new PostLikeLoginCallback(this, this.activity, this.post));
	}
}
