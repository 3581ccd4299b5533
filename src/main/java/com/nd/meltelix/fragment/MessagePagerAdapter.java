/*
 * Pager adapter for the message screen with five tabs in fixed order: praise, comment, reply,
 * notify and private message. Each page's fragment and title come from its PageFactory, and a
 * lookup that throws gives a null fragment or an empty title.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

final class MessagePagerAdapter extends FragmentStatePagerAdapter {

    public MessagePagerAdapter(MessageFragment fragment, FragmentManager fm) {
        super(fm);
        pages.add(new PraiseTab(this));
        pages.add(new CommentTab(this));
        pages.add(new ReplyTab(this));
        pages.add(new NotifyTab(this));
        pages.add(new PrivateMessageTab(this));
    }

    /**
     * The constructor fills this list after the initializer runs, so the add order there is the
     * tab order.
     */
    private List<PageFactory<Object>> pages = new ArrayList<>();

    @Override
    public final int getCount() {
        try {
            return pages.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        try {
            return pages.get(position).createFragment(position, null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The title is copied into a SpannableStringBuilder; if getting it throws, an empty string
        // is returned instead.
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        try {
            builder.append(pages.get(position).getTitle(position, null));
        } catch (Exception e) {
            return "";
        }

        return builder;
    }

}
