/*
 * Title-bar confirm handler; confirmSelection returns the selected paths and closes the activity.
 */
package com.meltelix.gallery;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
	private GalleryActivity activity;

	ConfirmClickListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
    	activity.confirmSelection();
	}
}
