/*
 * Handles a tap on an album row. For an in-range position it sets the title to the album name with
 * its selected/total count, for example "Camera(2/15)", and starts a thread that loads that
 * album's images.
 */
package com.meltelix.gallery;

import android.view.View;
import android.widget.AdapterView;

final class AlbumClickListener implements AdapterView.OnItemClickListener
{
	private GalleryActivity activity;

	AlbumClickListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (position >= 0 && position < activity.albumAdapter.getCount())
		{
			Album album = activity.albumAdapter.getAlbum(position);
			StringBuilder sb = new StringBuilder(album.name);
			sb.append("(").append(album.selectedCount).append("/").append(album.count).append(")");
			activity.setTitle(sb.toString());

			new ImageLoaderThread(activity, album).start();
		}
	}
}
