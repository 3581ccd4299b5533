/*
 * Pager adapter for the home post tabs: recommend, follow and garden, in that order. Each page's
 * fragment and title come from its PageFactory, and a lookup that throws gives a null fragment or
 * an empty title.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

final class PostTabPagerAdapter extends CachedFragmentPagerAdapter {
    PostTabSwitcherFragment owner;

    public PostTabPagerAdapter(PostTabSwitcherFragment owner) {
        super(owner);
        this.owner = owner;

        pages.add(new RecommendTab(this));
        pages.add(new FollowTabFactory(this));
        pages.add(new GardenTabFactory(this));
    }

    /**
     * The constructor fills this list after the initializer runs, so the add order there is the
     * tab order.
     */
    private List<PageFactory<Object>> pages = new ArrayList<>();

    @Override
    public final int getCount() {
        try {
            return pages.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        try {
            return pages.get(position).createFragment(position, null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        try {
            return pages.get(position).getTitle(position, null);
        } catch (Exception e) {
            return "";
        }
    }

}
