/*
 * Pager adapter with four fixed tabs, each a PageFactory added in the constructor, so the order
 * they are added is the tab order. getItem builds a new fragment on every call, and getPageTitle
 * returns a fixed title. Both pass null as the data, and any exception yields null or an empty
 * title.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

final class TabPagerAdapter extends CachedFragmentPagerAdapter
{

	/**
	 * Filled only in the constructor. Positions 0 to 3 map to the tabs in the order they are
	 * added.
	 */
	private List<PageFactory<Object>> fragmentItems = new ArrayList<PageFactory<Object>>();
	
	
	public TabPagerAdapter(PagedUserListFragment fragment) {
		super(fragment);
		fragmentItems.add(new PageFactory<Object>() {
			@Override
			public Fragment createFragment(int position, Object data) {
				return new HotestWaterfallPostListFragment();
			}
			
			@Override
			public String getTitle(int position, Object data) {
				return "热门";
			}
		});
		fragmentItems.add(new PageFactory<Object>() {
			@Override
			public Fragment createFragment(int position, Object data) {
				return new LatestWaterfallPostListFragment();
			}
			
			@Override
			public String getTitle(int position, Object data) {
				return "最新";
			}
		});
		fragmentItems.add(new PageFactory<Object>() {
			@Override
			public Fragment createFragment(int position, Object data) {
				return new LabelFragment();
			}
			
			@Override
			public String getTitle(int position, Object data) {
				return "话题";
			}
		});
		
		fragmentItems.add(new PageFactory<Object>() {
			@Override
			public Fragment createFragment(int position, Object data) {
				return new PlantEncyclopediaCatalogue1Fragment();
			}
			
			@Override
			public String getTitle(int position, Object data) {
				return "知识";
			}
		});		
	}

	@Override
	public int getCount() {
		try {
			return fragmentItems.size();		
		} catch (Exception e) {
			
		}
		return 0;
	}

	@Override
	public Fragment getItem(int position) {
		try {
			// A position out of range throws inside the try, so null is returned instead of a
			// fragment.
			return fragmentItems.get(position).createFragment(position, null);		
		} catch (Exception e) {
			
		}
		return null;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		try {
			return fragmentItems.get(position).getTitle(position, null);		
		} catch (Exception e) {
			
		}	
		return "";
	}
	

}
