/*
 * Groups image paths into albums by bucket name, keeping the order in which buckets are first
 * seen. Each collect call adds one to its album's count and makes that image the cover, so the
 * cover is the last one seen. For example, a and b in X and then c in Y give X(2, cover b) and
 * Y(1, cover c).
 */
package com.meltelix.gallery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class AlbumCollector implements MediaCollector<ArrayList<Album>>
{
	private Map<String, Album> albumsByName = new LinkedHashMap<String, Album>();

	AlbumCollector(GalleryActivity activity)
	{
	}

	@Override
	public final ArrayList<Album> result()
	{
		return new ArrayList<Album>(albumsByName.values());
	}

	@Override
	public final void collect(String imagePath, String bucketName)
	{
		Album album = albumsByName.get(bucketName);
		if (album == null)
		{
			album = new Album();
			album.name = bucketName;
			album.count = 1;
			albumsByName.put(bucketName, album);
		}
		else
		{
			++album.count;
		}

		album.coverPath = imagePath;
	}
}
