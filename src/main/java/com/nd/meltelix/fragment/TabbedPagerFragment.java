/*
 * Base fragment for a tab strip above a ViewPager. onCreateView inflates the layout that holds
 * both views. onActivityCreated then finds them and sets the strip's two text sizes. It gets the
 * pager adapter from the subclass's createAdapter and stores a TabClickListener and a
 * PageChangeListener in the strip. Both listeners read adapter.fragmentCache, so the adapter must
 * be set before they can run.
 */
package com.nd.meltelix.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.nd.meltelix.R;

/**
 * 封装标准的 "ViewPager and Sliding Tabs" 界面。
 * 
 */
public abstract class TabbedPagerFragment extends BaseActivityFragment {

	/** Sliding Tabs控件。 */
	private PagerSlidingTabStrip tabStrip;

	/** 标准的ViewPager适配器。 */
	CachedFragmentPagerAdapter adapter;

	/** ViewPager。 */
	protected ViewPager pager;

	// Lifecycle functions

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_common_pager_sliding_tabs, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View root = getView();
		// getView is not null here because onCreateView returned the inflated root.
		tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.pager_tabstrip);
		pager = (ViewPager) root.findViewById(R.id.pager);

		// Set up tab strip
		Resources res = getResources();
		int normalTextSize = res.getDimensionPixelSize(R.dimen.tabstrip_text_size);
		int selectedTextSize = res.getDimensionPixelSize(R.dimen.tabstrip_text_size_cur);
		tabStrip.a(normalTextSize, selectedTextSize);

		// Set up tab contents
		adapter = createAdapter();
		pager.setAdapter(adapter);
		tabStrip.a(pager);
		tabStrip.b = new TabClickListener(this);
		tabStrip.a = new PageChangeListener(this);

		// 预先加载所有页面数据。
		int offscreenPageLimit = adapter.getCount() - 1;
		// A limit of count - 1 keeps every page alive. With 3 tabs the limit is 2, so no page is
		// destroyed when the user swipes. With one page the limit is 0, which ViewPager raises to
		// its default of 1.
		pager.setOffscreenPageLimit(offscreenPageLimit);
	}

	// Data adapter

	/**
	 * 创建相对应的FragmentPagerAdapter。
	 * 
	 * @return FragmentPagerAdapter实例。
	 */
	protected abstract CachedFragmentPagerAdapter createAdapter();
}
