/*
 * Plant type panel with earth culture, water culture and cancel options. The code that holds the
 * panel sets a PopupWindow dismiss listener through setDismissListener. The option and cancel
 * listeners read that field at click time, so it can be set after construction.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class PlantTypeSelectView extends RelativeLayout implements
		DismissListenerHolder {
	/**
	 * Package-visible so the click listeners can read it. It is null until setDismissListener is
	 * called, and until then clicks do not dismiss.
	 */
	PopupWindow.OnDismissListener dismissListener;

	public PlantTypeSelectView(Context context,
			PlantTypeSelectListener listener) {
		super(context);
		View root = LayoutInflater.from(context).inflate(
				R.layout.view_garden_plant_type_of_rearing_select_option, this,
				true);

		OnClickListener clickListener = new PlantTypeOptionClickListener(this,
				listener);
		root.findViewById(R.id.earth_culture).setOnClickListener(clickListener);
		root.findViewById(R.id.water_culture).setOnClickListener(clickListener);
		root.findViewById(R.id.cancel).setOnClickListener(
				new CancelSelectClickListener(this));
	}

	// ==============================================================
	// interface DismissListenerHolder
	// ==============================================================
	@Override
	public final void setDismissListener(PopupWindow.OnDismissListener listener) {
		this.dismissListener = listener;
	}
}
