/*
 * Builds the first tab of OtherHomepagePagerAdapter: a fixed title, and a UserPostsFragment for
 * the user id passed as a boxed Long param.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class DynamicTabFactory implements PageFactory {
    DynamicTabFactory(final OtherHomepagePagerAdapter adapter) {
    }

    @Override
    public final String getTitle(final int position, final Object param) {
        return "动态";
    }

    @Override
    public final Fragment createFragment(final int position, final Object param) {
        return UserPostsFragment.newInstance(((Long) param).longValue());
    }
}
