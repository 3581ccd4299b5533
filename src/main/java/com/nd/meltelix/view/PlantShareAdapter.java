/*
 * Grid adapter for other users' shared photos of a plant, feeding PlantShareView's grid. setData()
 * copies up to five non-null photo items and refreshes the grid. getCount() adds one extra
 * trailing cell, which getView() fills with an add view, while earlier positions get photo item
 * views. Each cell kind reuses convertView only when it is of the matching class.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareItemData;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.ArrayList;
import java.util.List;

final class PlantShareAdapter extends BaseAdapter
{
	private PlantShareView parent;
	private Activity activity;
	private PlantInfoData plantInfo;
	private PlantEncyclopediaDetailShareData shareData;
	private List<PlantEncyclopediaDetailShareItemData> items = new ArrayList<PlantEncyclopediaDetailShareItemData>();

	PlantShareAdapter(PlantShareView parent) {
		this.parent = parent;
	}
	
	/**
	 * Out-of-range positions, such as the trailing add cell, return null instead of throwing.
	 */
	private PlantEncyclopediaDetailShareItemData getItemAt(int position) {
		PlantEncyclopediaDetailShareItemData item = null;
		try {
			item = items.get(position);
		} catch(Exception e) {
		}
		return item;
	}
	
	/**
	 * 重新定制数据源
	 */
	public final void setData(Activity activity, PlantInfoData plantInfo, PlantEncyclopediaDetailShareData shareData) {
		this.activity = activity;
		this.plantInfo = plantInfo;
		this.shareData = shareData;
		
		items.clear();
		// A null argument or a null photo list leaves the list empty; getCount() still reports one
		// cell as long as activity and plantInfo are set.
		if(null != activity && null != plantInfo && null != shareData && null != shareData.mSharePhotoList) {
			List<PlantEncyclopediaDetailShareItemData> shareList = shareData.mSharePhotoList;
			for(PlantEncyclopediaDetailShareItemData item : shareList) {
				if(null != item) {
					items.add(item);
				}
				// The check runs after adding, so with eight items the loop stops as soon as the
				// fifth non-null one is added.
				if(items.size() >= 5) {
					break;
				}
			}//for
		}
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		int result = 0;
		
		// Five photos give a count of 6; without an activity or plant info the count is 0 and the
		// grid shows nothing.
		if(null != activity && null != plantInfo && null != items) {
			// Item
			result = items.size() + 1;
		}
		
		return result;
	}

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PlantEncyclopediaDetailShareItemData item = getItemAt(position);
		View result = null;
		// The last position, or any position whose item is null, falls through to the add cell.
		if(position < getCount() - 1 && null != item) {
			PlantShareItemView itemView = null;
			if(convertView instanceof PlantShareItemView) {
				itemView = (PlantShareItemView)convertView;
				result = itemView;
			}
			if(null == result) {
				itemView = new PlantShareItemView(this.parent.getContext());
				result = itemView;
			}
			
			itemView.bind(activity, plantInfo, shareData, position, item);
		} else {
			PlantShareAddView addView = null;
			if(convertView instanceof PlantShareAddView) {
				addView = (PlantShareAddView)convertView;
				result = addView;
			}
			if(null == result) {
				addView = new PlantShareAddView(this.parent.getContext());
				result = addView;
			}
			addView.bind(activity, plantInfo);
		}
		
		return result;
	}

}
