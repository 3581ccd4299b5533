/*
 * Supplies three profile tabs (dynamic, follow and fans), each created for the same userId.
 * getItem builds the fragment for a position, records it by position in a sparse array, and
 * attaches the shared scroll listener if one is set. The listener is applied only when a tab is
 * created, so setListener must run before the pager creates a tab for that tab to receive it.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.nd.meltelix.callback.ScrollListener;

public final class ProfilePagerAdapter2 extends FragmentPagerAdapter {
    static final String[] tabTitles = new String[]{"动态", "关注", "粉丝"};
    /**
     * Filled only by getItem, so it holds just the tabs created so far. Creating the same position
     * again replaces the earlier entry.
     */
    private SparseArrayCompat<ScrollListener> fragments = new SparseArrayCompat<>();
    private ScrollListener listener;
    private long userId;

    public ProfilePagerAdapter2(FragmentManager fragmentManager, long j) {
        super(fragmentManager);
        this.userId = j;
    }

    public final SparseArrayCompat<ScrollListener> getFragments() {
        return this.fragments;
    }

    public final Fragment getItem(int i) {
        BaseListFragment newInstance;
        // Positions 0 and 1 choose their own fragments; every other position, including
        // out-of-range ones, falls through to the fans tab. For example, position 2 gives
        // HomepageFansFragment.
        if (i == 0) {
            UserDynamicFragment dynamicFragment = (UserDynamicFragment) UserDynamicFragment.newInstance(i, this.userId);
            newInstance = dynamicFragment;
            // The value is typed as BaseListFragment, so this put compiles only because that type
            // is a ScrollListener.
            this.fragments.put(i, newInstance);
            if (this.listener != null) {
                dynamicFragment.setScrollListener(this.listener);
            }
        } else if (i == 1) {
            HomepageFollowFragment followFragment = (HomepageFollowFragment) HomepageFollowFragment.newInstance(i, this.userId);
            newInstance = followFragment;
            this.fragments.put(i, newInstance);
            if (this.listener != null) {
                followFragment.setScrollListener(this.listener);
            }
        } else {
            HomepageFansFragment fansFragment = (HomepageFansFragment) HomepageFansFragment.newInstance(i, this.userId);
            newInstance = fansFragment;
            this.fragments.put(i, newInstance);
            if (this.listener != null) {
                fansFragment.setScrollListener(this.listener);
            }
        }
        return newInstance;
    }

    public final void setListener(ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    public final int getCount() {
        // The count comes from the title array, so adding a tab needs both a new title and a new
        // branch in getItem.
        return tabTitles.length;
    }

    public final CharSequence getPageTitle(int i) {
        return tabTitles[i];
    }
}
