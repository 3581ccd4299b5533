/*
 * Page factory for the home pager's recommend tab, returning a fixed title and a new
 * RecommendFragment on each call; the adapter argument is ignored.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class RecommendTab implements PageFactory<Object> {

    RecommendTab(PostTabPagerAdapter tabPagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "推荐";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new RecommendFragment();
    }
}
