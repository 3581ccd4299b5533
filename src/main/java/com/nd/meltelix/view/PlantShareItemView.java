/*
 * One photo cell of the plant share grid. The constructor inflates the cell and caches its image
 * view. bind() hides the cell while keeping its space when any argument is null. Otherwise it
 * makes the cell visible, attaches a click listener carrying the position, and loads the photo URL
 * with the default display options.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareItemData;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.ViewUtil;

/**
 * 花园其他人晒图的Item View
 */
public final class PlantShareItemView extends LinearLayout
{
	/**
	 * Display options are fetched once per view and reused on every bind.
	 */
	private final DisplayImageOptions imageLoader = com.common.util.CacheUtils.getDefaultOptions();
	private View root;
	private ImageView photoView;

	public PlantShareItemView(Context context) {
		super(context);
		root = LayoutInflater.from(context).inflate(R.layout.listitem_plant_encyclopedia_detail_top_share_item, this, true);
		photoView = (ImageView)root.findViewById(R.id.pe_image_view);
	}

	public final void bind(Activity activity, PlantInfoData plantInfo, PlantEncyclopediaDetailShareData shareData, int position, PlantEncyclopediaDetailShareItemData item) {
		if(null == activity || null == plantInfo || null == shareData || null == item) {
			this.setVisibility(View.INVISIBLE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		
		// Listener
		root.setOnClickListener(new PlantShareToastListener(this, activity, position));
		
		// 图片
		ViewUtil.loadImageWithListener(item.mPhotoUrl, photoView, imageLoader);
	}
}
