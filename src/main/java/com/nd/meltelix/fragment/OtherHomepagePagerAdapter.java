/*
 * A pager adapter with three tabs in fixed order, built by DynamicTabFactory, FollowTabFactory2
 * and FansTabFactory. Every call goes through the factory list, and any exception turns into a
 * default: a null fragment, a zero count or an empty title.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

final class OtherHomepagePagerAdapter extends ProfilePagerAdapter {
    public OtherHomepagePagerAdapter(final OtherHomepageFragment headerFragment,
                                     final FragmentManager fm) {
        super(headerFragment, fm);
        this.tabs.add(new DynamicTabFactory(this));
        this.tabs.add(new FollowTabFactory2(this));
        this.tabs.add(new FansTabFactory(this));
    }

    /**
     * Field initializers run after super(...), so if ProfilePagerAdapter's constructor calls
     * getCount, tabs is still null and the catch returns 0.
     */
    private List<PageFactory<Long>> tabs = new ArrayList<PageFactory<Long>>();

    @Override
    protected final Fragment createFragment(final int position, final long param) {
        Fragment fragment = null;
        try {
            fragment = tabs.get(position).createFragment(position, param);
        } catch (Exception ignored) {
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        int count = 0;
        try {
            count = tabs.size();
        } catch (Exception ignored) {}
        return count;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        String title = "";
        try {
            // Titles pass a null param, which the factories ignore; a position outside 0..2 yields
            // "".
            title = tabs.get(position).getTitle(position, null);
        } catch (Exception ignored) {}
        return title;
    }
}
