/*
 * Moves ProfileHeaderFragment's header along with the scroll of the list on the pager's current
 * page, and ignores scroll events from lists on other pages.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.nd.meltelix.callback.ScrollListener;

final class HomepageScrollListener implements ScrollListener {
    HomepageScrollListener(ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onScrollStateChanged(final int scrollState) {
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int position) {
        if (owner.viewPager.getCurrentItem() == position) {
            final View topChild = absListView.getChildAt(0);
            // An empty list keeps 0, so the translation becomes max(0, headerOffset).
            int scrollY = 0;
            if (topChild != null) {
                final int firstVisiblePosition = absListView.getFirstVisiblePosition();
                // Estimates the scroll as if every row had the top child's height, and adds
                // headerHeight once past row 0. For example, top -30, height 100, first visible 2
                // and headerHeight 200 give 30 + 200 + 200 = 430.
                scrollY = (-topChild.getTop()) + firstVisiblePosition *
                        topChild.getHeight() + (firstVisiblePosition > 0
                        ? owner.headerHeight : 0);
            }
            // Moves the header up with the list, but never past headerOffset.
            com.nineoldandroids.view.ViewHelper.setTranslationY(owner.headerContainer, Math.max(-scrollY, owner.headerOffset));
        }
    }
}
