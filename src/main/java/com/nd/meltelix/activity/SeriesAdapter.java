/*
 * Adapter over the series screen's shared seriesNames list, which SeriesListCallback clears or
 * extends. Each row keeps its name in its tag, so a click can pass it to
 * CourseSeriesActivity.deliverSeries.
 */
package com.nd.meltelix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * One row per series name; tapping a row returns that series to the caller. The series the caller
 * passed in is shown selected.
 */
final class SeriesAdapter extends BaseAdapter implements View.OnClickListener {

	private CourseSeriesActivity activity;

	SeriesAdapter(CourseSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.seriesNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.seriesNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		// Only freshly inflated rows get the listener; recycled ones already carry this adapter.
		if (view == null) {
			view = (TextView) LayoutInflater.from(activity).inflate(R.layout.activity_content_item, parent, false);
			view.setOnClickListener(this);
		}
		String name = activity.seriesNames.get(position);
		view.setText(name);
		view.setTag(name);
		// The selected state is set on every bind so a recycled row loses another name's
		// highlight; a null seriesData selects no row.
		view.setSelected(name.equals(activity.seriesData));
		return view;
	}

	@Override
	public void onClick(View v) {
		CourseSeriesActivity.deliverSeries(activity, (String) v.getTag());
	}
}
