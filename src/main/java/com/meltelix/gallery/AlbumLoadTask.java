/*
 * Queries the media store through AlbumCollector, fills the album adapter, and switches the screen
 * from the image grid to the album list.
 */
package com.meltelix.gallery;

import java.util.ArrayList;

import android.view.View;

import com.common.util.CacheUtils;

final class AlbumLoadTask implements Runnable
{
	private AlbumLoaderThread thread;

	AlbumLoadTask(AlbumLoaderThread thread)
	{
		this.thread = thread;
	}

	@Override
	public final void run()
	{
		ArrayList<Album> albums = CacheUtils.query(thread.activity.getContentResolver(),
								  new AlbumCollector(thread.activity));
		thread.activity.albumAdapter.setAlbums(albums);
		thread.activity.imageGrid.setVisibility(View.GONE);
		thread.activity.albumList.setVisibility(View.VISIBLE);
		// Runs after the list is shown, so an empty result hides it again in favour of the
		// no-media image.
		thread.activity.setEmptyState(thread.activity.albumList, albums.isEmpty());
	}
}
