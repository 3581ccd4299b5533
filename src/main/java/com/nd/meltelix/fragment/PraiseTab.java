/*
 * Page factory for the message pager's praise tab, returning a fixed title and a new
 * PraiseFragment on each call.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class PraiseTab implements PageFactory<Object> {

    PraiseTab(MessagePagerAdapter messagePagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "赞";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new PraiseFragment();
    }

}
