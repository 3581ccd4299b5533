/*
 * In a, posts one event string on the EventBus only when the given position is already the pager's
 * current item. Positions 0, 1 and 2 each have their own string, and any other position posts
 * nothing.
 */
package com.nd.meltelix.fragment;

import de.greenrobot.event.EventBus;

final class TabClickTracker implements com.astuetz.d {
    TabClickTracker(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void a(final int position) {
        if (owner.viewPager.getCurrentItem() == position) {
            String event = null;
            if (position == 0) {
                event = "homepage_list_dynamic_click";
            } else if (position == 1) {
                event = "homepage_list_follow_click";
            } else if (position == 2) {
                event = "homepage_list_fans_click";
            }
            if (event != null) {
                EventBus.getDefault().post(event);
            }
        }
    }
}
