/*
 * List adapter over InformationMoreFragment's pages list. It shows each BaikePageBean as an
 * ArticleTopicView whose click callback launches a Cordova activity picked by the fragment's
 * typeName. setData clears the list on refresh, appends and notifies.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.view.ArticleTopicView;

import java.util.List;

final class InformationMoreAdapter extends DataAdapter {
	private InformationMoreFragment fragment;

	public InformationMoreAdapter(InformationMoreFragment fragment) {
		this.fragment = fragment;
	}

	// region ListAdapter

	@Override
	public final void setData(boolean refresh, List<?> data) {
		if (refresh) {
			fragment.pages.clear();
		}
		if (data != null) {
			for (int i = 0, count = data.size(); i < count; ++i) {
				Object item = data.get(i);
				// Items that are not BaikePageBean are skipped, so the count can grow by less than
				// data.size().
				if (item instanceof BaikePageBean) {
					BaikePageBean topic = (BaikePageBean) item;
					fragment.pages.add(topic);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public final boolean hasItems() {
		return !fragment.pages.isEmpty();
	}

	@Override
	public final int getCount() {
		return fragment.pages.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.pages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaikePageBean data = (BaikePageBean) getItem(position);
		ArticleTopicView view = null;
		// A recycled view is reused only if it is an ArticleTopicView; otherwise a new one is
		// made.
		if (convertView instanceof ArticleTopicView) {
			view = (ArticleTopicView)convertView;
		}
		if (view == null) {
			view = new ArticleTopicView(fragment.activity);
		}
		// The comparison is called on the resource string, so a null typeName selects
		// CommonCordovaActivity without throwing.
		Class<? extends CommonCordovaActivity> targetClass = fragment.activity.getString(R.string.string_type_name_4_planting_together).equals(fragment.typeName) ?
				PlantTogetherCordovaActivity.class : CommonCordovaActivity.class;
		// Each getView call builds a new launch callback for the row.
		CordovaLaunchCallback callback = new CordovaLaunchCallback(fragment.activity, targetClass);
		view.bindWithListener(data, true, callback);
		return view;
	}

	// endregion
}
