/*
 * Caches one album row's cover, name and count views for AlbumAdapter.getView.
 */
package com.meltelix.gallery;

import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder
{
	ImageView cover;
	TextView name;
	TextView selectedCountView;

	public AlbumViewHolder(AlbumAdapter adapter)
	{
	}
}
