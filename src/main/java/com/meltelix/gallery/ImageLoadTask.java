/*
 * Queries the media store for one album's images, fills the image adapter, and switches the screen
 * from the album list to the image grid.
 */
package com.meltelix.gallery;

import java.util.ArrayList;

import android.view.View;

import com.common.util.CacheUtils;

final class ImageLoadTask implements Runnable
{
	private final Album album;
	private ImageLoaderThread thread;

	ImageLoadTask(ImageLoaderThread thread, Album album)
	{
		this.thread = thread;
		this.album = album;
	}

	@Override
	public final void run()
	{
		ArrayList<ImageItem> images = CacheUtils.query(thread.activity.getContentResolver(),
									  new ImageCollector(thread.activity, this.album));
		thread.activity.imageAdapter.setImages(images);
		thread.activity.albumList.setVisibility(View.GONE);
		thread.activity.imageGrid.setVisibility(View.VISIBLE);
		// Runs after the grid is shown, so an empty album hides it again in favour of the no-media
		// image.
		thread.activity.setEmptyState(thread.activity.imageGrid, images.isEmpty());
	}
}
