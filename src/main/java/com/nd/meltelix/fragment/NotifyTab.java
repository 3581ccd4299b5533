/*
 * Page factory for the message pager's notify tab, returning a fixed title and a new
 * NotifyFragment on each call.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class NotifyTab implements PageFactory<Object> {

    NotifyTab(MessagePagerAdapter messagePagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "通知";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new NotifyFragment();
    }

}
