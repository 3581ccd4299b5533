/*
 * Plant detail section showing other users' shared photos in a pull-to-refresh staggered grid. The
 * constructor inflates the layout, sets a scroll listener on the grid, and attaches a
 * PlantShareAdapter to the inner grid. bind() shows the content with a label built from the
 * plant's Chinese name and hands the data to the adapter.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.AppUtils;

/**
 * 植物百科详细信息一级界面花园分享WIDGET
 */
public final class PlantShareView extends RelativeLayout
{
	private final View root;
	private View contentView;
	private TextView yoursLabel;
	private PullToRefreshStaggeredGridView gridView;
	private PlantShareAdapter adapter;

	public PlantShareView(Context context) {
		super(context);
		LayoutInflater inflator = LayoutInflater.from(context);
		root = inflator.inflate(R.layout.listitem_plant_encyclopedia_detail_top_share, this, true);
	
		contentView = findView(R.id.root_rl);
		yoursLabel = (TextView)findView(R.id.pe_share_yours_x);
		gridView = (PullToRefreshStaggeredGridView)findView(R.id.sgv_share);
		
		// The two true flags pause the image loader both while scrolling and while flinging.
		gridView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		StaggeredGridView actualGridView = gridView.getRefreshableView();
		adapter = new PlantShareAdapter(this);
		actualGridView.setAdapter(adapter);
	}

	/**
	 * Find view 快捷方式
	 */
	private View findView(int id) {
		return root.findViewById(id);
	}

	/**
	 * 定制数据
	 */
	public final void bind(Activity activity, PlantInfoData plantInfo, PlantEncyclopediaDetailShareData shareData) {
		// Any null argument hides the content but keeps its space, and leaves the adapter's
		// earlier data in place.
		if(null == activity || null == plantInfo || null == shareData) {
			contentView.setVisibility(View.INVISIBLE);
			return;
		}
		contentView.setVisibility(View.VISIBLE);
		
		// Requires plantInfo.mDetail to be non-null; the name fills the placeholder in the string
		// resource.
		String labelText = activity.getString(R.string.pe_label_share_yours_x, plantInfo.mDetail.mChinesename);
		AppUtils.setTextIfNotEmpty(yoursLabel, labelText);
		
		adapter.setData(activity, plantInfo, shareData);
	}
}
