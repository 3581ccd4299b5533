/*
 * Back click handler for the feedback screen; each click finishes the FeedBackActivity given at
 * construction.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FeedBackBackClickListener implements View.OnClickListener {
	private FeedBackActivity activity;

	FeedBackBackClickListener(FeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	@Override
    public final void onClick(View v) {
    	activity.finish();
    }
}
