/*
 * Builds the second tab of OtherHomepagePagerAdapter: a fixed title, and a FollowFragment for the
 * user id passed as a boxed Long param.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class FollowTabFactory2 implements PageFactory {
    FollowTabFactory2(final OtherHomepagePagerAdapter adapter) {
    }

    @Override
    public final String getTitle(final int position, final Object param) {
        return "关注";
    }

    @Override
    public final Fragment createFragment(final int position, final Object param) {
        return FollowFragment.newInstance(((Long) param).longValue());
    }
}
