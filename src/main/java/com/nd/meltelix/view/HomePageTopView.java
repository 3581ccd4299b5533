/*
 * Home page header holding an auto-scrolling banner pager with a dot indicator. The constructor
 * wires the pager, adapter and indicator together. setPages() stops auto-scrolling, then either
 * shows the container with the new pages or hides it when there are none. getVisibleViewPager()
 * hands out the pager only while it is shown and non-empty.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * 主页面顶部View
 */
public final class HomePageTopView extends LinearLayout
{
	/** 顶部Pager */
	private AutoScrollViewPager viewPager;
	
	/** 顶部Pager父容器 */
	private RelativeLayout viewPagerContainer;
	
	/** 顶部Pager的Adapter */
	private BaikeBannerAdapter adapter;
	
	public HomePageTopView(Context context) {
		super(context);
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_page_top, this, true);
		
		viewPagerContainer = (RelativeLayout)rootView.findViewById(R.id.viewpage_rl);
		
		viewPager = (AutoScrollViewPager)rootView.findViewById(R.id.viewpager);
		// 设置预加载的页码
		viewPager.setOffscreenPageLimit(10);	
		
		// ViewPager小圆点
		CirclePageIndicator ind = (CirclePageIndicator)findViewById(R.id.titles);
		adapter = new BaikeBannerAdapter(context, viewPager, ind);
		viewPager.setAdapter(adapter);
		ind.setViewPager(viewPager);
	}
	
	/**
	 * Returns null when the container is hidden or the adapter is empty, so callers must
	 * null-check the result.
	 */
	public final AutoScrollViewPager getVisibleViewPager() {
		boolean isVisible = viewPagerContainer.getVisibility() == View.VISIBLE;
		boolean hasItem = adapter.getCount() != 0;
		if(isVisible && hasItem) {
			return viewPager;
		} else {
			return null;
		}
	}
	
	public final void setPages(List<BaikePageBean> pages) {
		try {
			// Scrolling is stopped before the data changes; exceptions here and below are printed
			// and otherwise ignored.
			viewPager.stopAutoScroll();
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			if(null != pages && !pages.isEmpty()) {
				viewPagerContainer.setVisibility(View.VISIBLE);
				adapter.setItems(pages);
				adapter.notifyDataSetChanged();
			} else {
				viewPagerContainer.setVisibility(View.GONE);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
