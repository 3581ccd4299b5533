/*
 * Feeds the photo slider one page fragment per image URL, giving each page its index counted from
 * one and the total page count.
 */
package com.nd.meltelix.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nd.meltelix.fragment.PhotoSlidePageFragment;

import java.util.List;

final class PhotoSlidePagerAdapter extends FragmentStatePagerAdapter {
	private List<String> imageUrls;
	
	public PhotoSlidePagerAdapter(FragmentManager manager, List<String> urls) {
	    super(manager);
	    imageUrls = urls;
	}

	@Override
	public int getCount() {
        // A null URL list counts as zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 becomes page 1, so the third of five URLs is shown as page 3 of 5.
		return PhotoSlidePageFragment.newInstance(imageUrls.get(position), position + 1, getCount());
	}
}
