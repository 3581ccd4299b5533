/*
 * Throttled click handler for the toolbar's free-share icon. It opens
 * FreeShareWaterfallPostListActivity with no extras and, unlike the question-and-answer icon,
 * reports no click event.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.FreeShareWaterfallPostListActivity;
import com.nd.meltelix.util.ThrottledClickListener;

final class FreeShareClickListener extends ThrottledClickListener {
	private HomePageFastenToolBar toolBar;
	private final Context context;

	FreeShareClickListener(HomePageFastenToolBar toolBar, Context context) {
		super();
		this.toolBar = toolBar;
		this.context = context;
	}

	@Override
	public final void onThrottledClick(View v) {
		Intent intent = new Intent(context,
				FreeShareWaterfallPostListActivity.class);
		context.startActivity(intent);
	}

}
