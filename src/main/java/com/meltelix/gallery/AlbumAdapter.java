/*
 * Supplies album rows to a list view from the adapter's own copy of the album list, which
 * setAlbums replaces before asking for a redraw. Each row shows the album name, a selected/total
 * count and a cover image that the ImageCallback loads. Rows are recycled through a view holder
 * kept as the view's tag.
 */
package com.meltelix.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.meltelix.R;

import java.util.ArrayList;
import java.util.List;

public final class AlbumAdapter extends BaseAdapter
{
	private List<Album> albums;
	private LayoutInflater inflater;
	private ImageCallback listener;

	public AlbumAdapter(Context context, ImageCallback listener)
	{
		super();
		this.listener = listener;
		albums = new ArrayList<Album>(0);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final Album getAlbum(int position)
	{
		// Returns null when the list is empty or position is at or past the end.
		return (albums.isEmpty() || position >= albums.size()) ? null : albums.get(position);
	}

	public final void setAlbums(List<Album> albums)
	{
		this.albums.clear();
		// Entries are copied into the adapter's own list, so later adds or removals in the
		// caller's list only show after another setAlbums call.
		this.albums.addAll(albums);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return this.albums.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return getAlbum(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		AlbumViewHolder holder = null;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.album_list_item, null);
			holder = new AlbumViewHolder(this);
			holder.cover = (ImageView) convertView.findViewById(R.id.album_cover);
			holder.name = (TextView) convertView.findViewById(R.id.album_name);
			holder.selectedCountView = (TextView) convertView.findViewById(R.id.album_selected_num);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AlbumViewHolder) convertView.getTag();
		}

		Album album = albums.get(position);
		holder.name.setText(album.name);
		// Shows selected over total, e.g. 2 of 15 images picked reads "2/15".
		holder.selectedCountView.setText(album.selectedCount + "/" + album.count);
		this.listener.displayImage("file://" + album.coverPath, holder.cover);

		return convertView;
	}
}
