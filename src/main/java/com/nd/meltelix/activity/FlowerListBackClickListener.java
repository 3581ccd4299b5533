/*
 * Back click handler for the flower list screen; each click finishes the FlowerListActivity given
 * at construction.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FlowerListBackClickListener implements View.OnClickListener {
	private FlowerListActivity activity;

	FlowerListBackClickListener(FlowerListActivity flowerListActivity) {
		activity = flowerListActivity;
	}

	@Override
    public final void onClick(View v) {
        activity.finish();
    }
}
