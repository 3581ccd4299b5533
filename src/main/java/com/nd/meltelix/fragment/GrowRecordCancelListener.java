/*
 * Click handler that only calls finish on the fragment's host activity; nothing on the form is
 * saved.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class GrowRecordCancelListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	GrowRecordCancelListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.activity.finish();
	}

}
