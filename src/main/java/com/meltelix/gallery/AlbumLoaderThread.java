/*
 * Posts an AlbumLoadTask to the activity's handler, so the query runs on that handler's thread;
 * quit is requested before loop, so this thread ends at once.
 */
package com.meltelix.gallery;

import android.os.Looper;

/** 加载相册列表。 */
final class AlbumLoaderThread extends Thread
{
	GalleryActivity activity;

	AlbumLoaderThread(GalleryActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		Looper.prepare();
		activity.handler.post(new AlbumLoadTask(this));
		Looper.myLooper().quit();
		Looper.loop();
	}
}
