/*
 * List adapter over the notes list owned by GardenDailyRecordShareListFragment. Row 0 is a
 * PlantRecordHeader bound to the fragment's post and plant data, and later rows are
 * DailyRecordItemView entries for notes. setData clears the list on refresh, appends and notifies,
 * so the fragment and adapter always show the same list.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.DailyRecordItemView;
import com.nd.meltelix.view.PlantRecordHeader;

import java.util.List;

public final class GardenDailyRecordAdapter extends DataAdapter {
	private GardenDailyRecordShareListFragment fragment;

	public GardenDailyRecordAdapter(GardenDailyRecordShareListFragment fragment) {
		this.fragment = fragment;
	}

	// 第 0 项为头部，日记从第 1 项开始
	private GardenNoteData getNoteAt(int position) {
		// Position must be at least 1; e.g. position 3 reads notes.get(2).
		return (GardenNoteData) fragment.notes.get(position - 1);
	}

	// region ListAdapter

	@Override
	public final void setData(boolean refresh, List<?> notes) {
		if (refresh) {
			fragment.notes.clear();
		}
		if (notes != null) {
			// The list must hold GardenNoteData, because getNoteAt casts each element when it is
			// read.
			fragment.notes.addAll((List<GardenNoteData>) notes);
		}
		notifyDataSetChanged();
	}

	@Override
	public final boolean hasItems() {
		// Ignores the header row, so an empty notes list reports no items even though getCount
		// returns 1.
		return !fragment.notes.isEmpty();
	}

	@Override
	public final int getCount() {
		int count = fragment.notes.size();
		// The extra row is the header, so empty notes still give a count of 1.
		return count + 1;
	}

	@Override
	public final Object getItem(int position) {
		return getNoteAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position == 0) {
			PlantRecordHeader header = null;
			// A recycled view is reused only if it has the right type; a null or different view
			// falls through to a new instance.
			if (convertView instanceof PlantRecordHeader) {
				header = (PlantRecordHeader)convertView;
			}
			if (header == null) {
				header = new PlantRecordHeader(fragment.activity);
			}
			ViewUtil.createDateOnlyFormatter();
			header.bind(fragment.post, fragment.activity, fragment.plantData, fragment.editable, null);
			view = header;
		} else {
			GardenNoteData data = getNoteAt(position);
			DailyRecordItemView itemView = null;
			if (convertView instanceof DailyRecordItemView) {
				itemView = (DailyRecordItemView)convertView;
			}
			if (itemView == null) {
				itemView = new DailyRecordItemView(fragment.activity);
			}
			// Passes the list position, which is one more than the note's index.
			itemView.bind(fragment.activity, position, data, fragment.editable, false, null);
			view = itemView;
		}
		return view;
	}

	// endregion
}
