/*
 * Tab factory that returns a fixed title and a new MyFollowFragment for every position, ignoring
 * the option and the adapter passed in.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class FollowTabFactory implements PageFactory<Object> {
	FollowTabFactory(PostTabPagerAdapter adapter) {
		// nothing
	}

	@Override
	public final String getTitle(int position, Object option) {
		return "关注";
	}

	@Override
	public final Fragment createFragment(int position, Object option) {
		return new MyFollowFragment();
	}
}
