/*
 * Handles the strip callback a with a tab index. It asks the fragment cached at that index to
 * refresh, but only when a fragment is cached there and it implements Refreshable.
 * PageChangeListener does the same lookup.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

/**
 * 标签点击事件处理。
 * 
 */
final class TabClickListener implements com.astuetz.d {

	private TabbedPagerFragment owner;

	/**
	 * 构造函数。
	 *
	 * @param tabbedPagerFragment 外部Fragment实例。
	 */
	TabClickListener(TabbedPagerFragment tabbedPagerFragment) {
		owner = tabbedPagerFragment;
	}

	@Override
	public final void a(final int tabIndex) {
		Fragment f = owner.adapter.fragmentCache.get(tabIndex);
		if (f != null && f instanceof Refreshable) {
			((Refreshable)f).requestRefresh();
		}
	}
}
