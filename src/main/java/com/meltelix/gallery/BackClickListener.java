/*
 * Title-bar back button handler; it takes the same goBackOrFinish path as the back key.
 */
package com.meltelix.gallery;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	private GalleryActivity activity;

	BackClickListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.goBackOrFinish();
	}
}
