/*
 * Click handler for the share/add row that only shows a short toast with a fixed share-photo
 * label.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

final class ShareClickListener implements View.OnClickListener {

	private final Activity activity;

	ShareClickListener(PlantShareAddView owner, final Activity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Toast.makeText(activity, "分享照片", Toast.LENGTH_SHORT).show();
	}

}
