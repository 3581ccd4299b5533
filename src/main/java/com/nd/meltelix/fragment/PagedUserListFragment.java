/*
 * A tabbed pager whose pages come from a TabPagerAdapter built with this fragment. onCreateView
 * adds nothing to the parent's view creation.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PagedUserListFragment extends TabbedPagerFragment {

    @Override
    protected final CachedFragmentPagerAdapter createAdapter() {
        return new TabPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
