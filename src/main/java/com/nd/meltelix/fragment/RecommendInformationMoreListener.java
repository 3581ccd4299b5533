/*
 * Click handler for the information header's more button. It opens InformationMoreActivity from
 * the adapter's fragment activity, with the header title under key_title and the adapter's
 * information type name under key_type_name.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.InformationMoreActivity;

final class RecommendInformationMoreListener implements
		View.OnClickListener {
	private RecommendAdapter adapter;
	private final String title;

	RecommendInformationMoreListener(RecommendAdapter adapter,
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
				adapter.informationType);
		adapter.fragment.activity.startActivity(intent);
	}
}
