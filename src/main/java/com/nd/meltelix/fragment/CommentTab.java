/*
 * Page factory for the message pager's comment tab, returning a fixed title and a new
 * CommentFragment on each call; the adapter argument is ignored.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;

final class CommentTab implements PageFactory<Object> {

    CommentTab(MessagePagerAdapter messagePagerAdapter) {
    }

    @Override
    public final String getTitle(int position, Object param) {
        return "评论";
    }

    @Override
    public final Fragment createFragment(int position, Object param) {
        return new CommentFragment();
    }

}
