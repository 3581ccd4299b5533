/*
 * Builds the third tab of OtherHomepageExPagerAdapter: a fixed title, and a FansFragment for the
 * user id passed as a boxed Long param.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class FansTabFactoryEx implements PageFactory {
    FansTabFactoryEx(final OtherHomepageExPagerAdapter adapter) {
    }

    @Override
    public final String getTitle(final int position, final Object param) {
        return "粉丝";
    }

    @Override
    public final Fragment createFragment(final int position, final Object param) {
        return FansFragment.newInstance(((Long) param).longValue());
    }
}
