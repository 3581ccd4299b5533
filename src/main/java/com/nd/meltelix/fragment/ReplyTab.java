/*
 * Page factory for the message pager's reply tab, returning a fixed title and a new
 * MentionMeReplyFragment on each call.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class ReplyTab implements PageFactory<Object> {

    ReplyTab(MessagePagerAdapter messagePagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "回复";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new MentionMeReplyFragment();
    }

}
