/*
 * When a page is selected, passes that page's fragment the header's current extent through
 * ScrollListener.onScrollStateChanged; the other callbacks do nothing.
 */
package com.nd.meltelix.fragment;

import android.support.v4.view.ViewPager;

import com.nd.meltelix.callback.ScrollListener;

final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    PagerPageChangeListener(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onPageScrollStateChanged(final int arg0) {
    }

    @Override
    public final void onPageScrolled(final int arg0, final float arg1, final int arg2) {
    }

    /**
     * The value is header height plus translation, so 300 + (-120) gives 180. The entry at index
     * position in getFragments() must implement ScrollListener.
     */
    @Override
    public final void onPageSelected(final int position) {
        ((ScrollListener) owner.pagerAdapter.getFragments().valueAt(
                position)).onScrollStateChanged((int) (owner.headerContainer.getHeight() +
                com.nineoldandroids.view.ViewHelper.getTranslationY(owner.headerContainer)));
    }
}
