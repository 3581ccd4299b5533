/*
 * Pager adapter over a TabbedPagerFragment's child fragment manager that also keeps page fragments
 * in fragmentCache by position. A fragment is put in the map each time a page is instantiated and
 * removed when the page is destroyed, so the map follows the pages the pager has created and not
 * yet destroyed. Subclasses supply the page count and the fragments.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class CachedFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Keyed by page position; a second instantiation at the same position overwrites the entry.
     */
    final Map<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();

    public CachedFragmentPagerAdapter(TabbedPagerFragment tabbedPagerFragment) {
        super(tabbedPagerFragment.getChildFragmentManager());
    }

    @Override
    public abstract int getCount();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    // In this case the fragment returned is also added to fragmentCache
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
