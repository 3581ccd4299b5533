/*
 * Inflates the share/add row of a plant detail. bind shows the row with a click handler that shows
 * a toast, or makes the row invisible when activity or data is null.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantInfoData;

public final class PlantShareAddView extends LinearLayout {

	private View rootView;

	public PlantShareAddView(Context context) {
		super(context);

		rootView = LayoutInflater.from(context).inflate(
				R.layout.listitem_plant_encyclopedia_detail_top_share_add, this,
				true);
	}

	public final void bind(final Activity activity, final PlantInfoData data) {
		if (activity == null || data == null) {
			setVisibility(INVISIBLE);
			return;
		}

		setVisibility(VISIBLE);
		// Each bind installs a new listener in place of the previous one.
		rootView.setOnClickListener(new ShareClickListener(this, activity));
	}
}
