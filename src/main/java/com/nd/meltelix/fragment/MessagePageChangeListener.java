/*
 * Pager listener that forwards each newly selected page index to MessageFragment.onTabChanged, the
 * same entry point tab clicks use; scroll progress and scroll state are ignored.
 */
package com.nd.meltelix.fragment;

import android.support.v4.view.ViewPager;

final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    private MessageFragment fragment;

    MessagePageChangeListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.onTabChanged(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
