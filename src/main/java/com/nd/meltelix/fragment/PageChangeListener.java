/*
 * Listens to page changes of the owner's ViewPager. Only selection does anything: the fragment
 * cached at the new position is asked to refresh.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * 页切换事件处理。
 * 
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {

	private TabbedPagerFragment owner;

	/**
	 * 构造函数。
	 *
	 * @param tabbedPagerFragment 外部Fragment实例。
	 */
	PageChangeListener(TabbedPagerFragment tabbedPagerFragment) {
		owner = tabbedPagerFragment;
	}

	@Override
	public final void onPageScrollStateChanged(final int arg0) {
		// Do nothing
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		// Do nothing
	}

	@Override
	public final void onPageSelected(final int position) {
		Fragment f = owner.adapter.fragmentCache.get(position);
		// A position with no cached fragment, or one whose fragment is not Refreshable, is
		// skipped.
		if (f != null && f instanceof Refreshable) {
			((Refreshable)f).requestRefresh();
		}
	}
}
