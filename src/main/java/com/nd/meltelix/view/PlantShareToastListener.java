/*
 * Click handler for a share photo cell that shows a short toast containing the cell position; the
 * item view passed to the constructor is not kept.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class PlantShareToastListener implements OnClickListener
{
	private final Activity activity;
	private final int position;

	PlantShareToastListener(PlantShareItemView plantShareItemView, Activity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(activity, "放大显示::" + position, Toast.LENGTH_SHORT).show();
	}
	
}
