/*
 * Click handler for the planting header's more button. It starts InformationMoreActivity from the
 * fragment's activity, passing the header title as key_title and the adapter's planting type name
 * as key_type_name.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.InformationMoreActivity;

final class RecommendPlantingMoreListener implements
		View.OnClickListener {
	private RecommendAdapter adapter;
	private final String title;

	RecommendPlantingMoreListener(RecommendAdapter adapter,
			String title) {
		this.adapter = adapter;
		this.title = title;
	}

	@Override
	public final void onClick(View view) {
		final Intent intent = new Intent(adapter.fragment.activity,
				InformationMoreActivity.class);
		intent.putExtra("key_title", title);
		intent.putExtra("key_type_name",
				adapter.plantingType);
		adapter.fragment.activity.startActivity(intent);
	}
}
