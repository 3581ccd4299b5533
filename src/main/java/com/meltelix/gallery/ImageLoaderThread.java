/*
 * Posts an ImageLoadTask for one album to the activity's handler, whose thread runs the query;
 * quitting before loop lets this thread end at once.
 */
package com.meltelix.gallery;

import android.os.Looper;

/** 载入相册级图片列表。 */
final class ImageLoaderThread extends Thread
{
	GalleryActivity activity;
	private final Album album;

	ImageLoaderThread(GalleryActivity activity, Album album)
	{
		super();
		this.activity = activity;
		this.album = album;
	}

	@Override
	public final void run()
	{
		Looper.prepare();
		activity.handler.post(new ImageLoadTask(this, album));
		Looper.myLooper().quit();
		Looper.loop();
	}
}
