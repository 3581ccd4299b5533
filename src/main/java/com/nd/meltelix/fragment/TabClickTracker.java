package com.nd.meltelix.fragment;

import a.a.a.c_2;

final class TabClickTracker implements com.astuetz.d {
    TabClickTracker(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void a(final int position) {
        // Logs only a tap on the tab that is already selected; positions 0 to 2 map to the three
        // events, and other positions log nothing.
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
                c_2.a().a(event);
            }
        }
    }
}
