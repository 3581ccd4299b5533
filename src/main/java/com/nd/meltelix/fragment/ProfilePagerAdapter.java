/*
 * Pager adapter for PersonalHomeFragment's tabs: getItem reads the user id from the home fragment
 * and passes it, with the position, to the subclass's createFragment.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ProfilePagerAdapter extends FragmentStatePagerAdapter {

	private PersonalHomeFragment home;

	public ProfilePagerAdapter(PersonalHomeFragment home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public Fragment getItem(int position) {
		// Read on each getItem call, so pages created before userInfo is set get Long.MIN_VALUE.
		long userId = home.userInfo == null ? Long.MIN_VALUE : home.userInfo.getUserId();
		return createFragment(position, userId);
	}
	
	protected abstract Fragment createFragment(int position, long userId);
}
