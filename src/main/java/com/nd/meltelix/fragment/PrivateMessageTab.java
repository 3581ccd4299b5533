/*
 * Page factory for the message pager's private-message tab, returning a fixed title and a new
 * UserInfoDialog on each call.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class PrivateMessageTab implements PageFactory<Object> {

    PrivateMessageTab(MessagePagerAdapter messagePagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "私信";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new UserInfoDialog();
    }

}
