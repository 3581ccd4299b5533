/*
 * Grid tap handler used when maxCount is 1; it looks up the tapped image and passes it to
 * onImageClicked, the same path the multi-select handler takes.
 */
package com.meltelix.gallery;

import android.view.View;
import android.widget.AdapterView;

final class SingleSelectClickListener implements AdapterView.OnItemClickListener
{
	private GalleryActivity activity;

	SingleSelectClickListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ImageItem image = activity.imageAdapter.getImage(position);
    	activity.onImageClicked(view, position, image);
	}
}
