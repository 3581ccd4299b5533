/*
 * When the view is clicked, opens PlantScheduleMoreActivity.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PlantScheduleMoreActivity;

/**
 * 点击后打开PlantScheduleMoreActivity的监听器。
 *
 */
final class PlantScheduleClickListener implements View.OnClickListener {
    private RecommendAdapter owner;
	PlantScheduleClickListener(RecommendAdapter adapter) {
	    owner = adapter;
    }

	@Override
	public final void onClick(final View v) {
		// The owner adapter's fragment activity serves both as the Intent context and as the
		// starter.
		Intent activityIntent = new Intent(owner.fragment.activity, PlantScheduleMoreActivity.class);
        owner.fragment.activity.startActivity(activityIntent);
	}
}
