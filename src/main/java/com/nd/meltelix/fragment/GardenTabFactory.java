/*
 * Tab factory for the garden tab that returns a fixed title and a GardenFragment created with
 * true.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class GardenTabFactory implements PageFactory<Object> {
	private PostTabPagerAdapter host;

	GardenTabFactory(PostTabPagerAdapter host) {
		this.host = host;
	}

	@Override
	public final String getTitle(int position, Object t) {
		return "花园";
	}

	@Override
	public final Fragment createFragment(int position, Object t) {
		// As a side effect, stores the created page's position in the owner's pendingIndex.
		host.owner.pendingIndex = position;
		return GardenFragment.newInstance(true);
	}
}
