package com.meltelix.gallery;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * What the album and image adapters need from their gallery: image display and selection toggling.
 */
public interface ImageCallback
{
	void displayImage(String uri, ImageView imageView);

	void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener);

	void onSelectionChanged(View view, int position);
}
