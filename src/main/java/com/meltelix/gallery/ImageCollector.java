/*
 * Collects the images of one album, keeping only paths whose bucket name equals the album's name.
 * Each image is marked selected when its path is already in the activity's selection, so earlier
 * picks stay checked when the album is reopened.
 */
package com.meltelix.gallery;

import java.util.ArrayList;
import java.util.Collections;

final class ImageCollector implements MediaCollector<ArrayList<ImageItem>>
{
	private GalleryActivity activity;
	private final Album album;
	private ArrayList<ImageItem> images;

	ImageCollector(GalleryActivity activity, Album album)
	{
		this.activity = activity;
		this.album = album;
		this.images = new ArrayList<ImageItem>();
	}

	@Override
	public final ArrayList<ImageItem> result()
	{
		// Reverses the stored list in place, so a second call would restore collection order.
		Collections.reverse(images);
		return images;
	}

	@Override
	public final void collect(String imagePath, String bucketName)
	{
		if (album.name.equals(bucketName))
		{
			ImageItem image = new ImageItem();
			image.path = imagePath;
			image.album = album;
			images.add(image);

			image.selected = activity.selectedPaths.contains(image.path);
		}
	}
}
