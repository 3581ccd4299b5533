/*
 * Keeps its own list of an album's ImageItem objects and binds each to a grid cell, leaving image
 * loading to the ImageCallback and drawing the check mark from the item's selected flag. Selection
 * is stored on the items themselves, so a flip made by refreshView is kept when getView later
 * rebinds a recycled cell.
 */
package com.meltelix.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nd.meltelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of one album; each cell shows the image and whether it is selected.
 */
public final class ImageAdapter extends BaseAdapter
{
	/**
	 * The adapter's own list, so changes to a list passed to setImages do not show until setImages
	 * is called again.
	 */
	private final List<ImageItem> images = new ArrayList<ImageItem>();
	private LayoutInflater inflater;
	private ImageCallback listener;

	public ImageAdapter(Context context, ImageCallback listener)
	{
		super();
		this.listener = listener;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final ImageItem getImage(int position)
	{
		return images.get(position);
	}

	public final void setImages(ArrayList<ImageItem> images)
	{
		// Clearing before adding replaces the whole album, and notifyDataSetChanged makes the grid
		// rebind every cell.
		this.images.clear();
		this.images.addAll(images);
		notifyDataSetChanged();
	}

	/**
	 * Flips the item's selection and shows the new state on its cell.
	 */
	public final void refreshView(View view, int position)
	{
		ImageItem image = images.get(position);
		image.selected = !image.selected;
		showSelection(view, image.selected);
	}

	private static void showSelection(View view, boolean selected)
	{
		((ImageView) view.findViewById(R.id.mip_check)).setImageResource(
				selected ? R.drawable.mip_checkbox_selected : R.drawable.mip_checkbox_up);
	}

	@Override
	public final int getCount()
	{
		return images.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return getImage(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position is the id, so ids are not stable across setImages calls.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.mip_gallery_item, null);
		}
		ImageItem image = images.get(position);
		listener.displayImage("file://" + image.path, (ImageView) convertView.findViewById(R.id.mip_image));
		showSelection(convertView, image.selected);
		return convertView;
	}
}
