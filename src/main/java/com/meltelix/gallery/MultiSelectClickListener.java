/*
 * Grid tap handler used when more than one image may be picked; it looks up the tapped image and
 * passes it to onImageClicked.
 */
package com.meltelix.gallery;

import android.view.View;
import android.widget.AdapterView;

final class MultiSelectClickListener implements AdapterView.OnItemClickListener
{
	private GalleryActivity activity;

	MultiSelectClickListener(GalleryActivity activity)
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
