/*
 * Adapter for a private-message conversation. It reads from the host fragment's messages list, and
 * row 0 is a zero-height header, so row n shows messages[n-1]. Older history is inserted at the
 * top by prependMessages, which also stores a start time and keeps the scroll position. New
 * messages are appended by addItems, which scrolls to the bottom and records the contact. Each
 * message row is a bubble on the left when the current user received it and on the right
 * otherwise.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.meltelix.activity.ContactActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.BubbleSide;
import com.nd.meltelix.view.PrivateMessageTalkItemView;

import java.util.List;

public final class TalkMessageAdapter extends DataAdapter {
    /**
     * The adapter keeps no list of its own; every count and lookup goes through host.messages.
     */
    PrivateMessageTalkFragment host;

    public TalkMessageAdapter(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    private PrivateMessageTalkMessage getMessage(int position) {
        // The offset of one skips the header row. Position 0 gives index -1, which the list
        // rejects with an exception.
        return (PrivateMessageTalkMessage) host.messages.get(position - 1);
    }

    /**
     * 在列表顶部插入更早的消息
     */
    static void prependMessages(TalkMessageAdapter adapter, long timestamp, List<PrivateMessageTalkMessage> messages) {
        // The timestamp is stored on the data manager before the list changes.
        adapter.host.getDataManager().setStartTime(timestamp);
        adapter.host.messages.addAll(0, messages);
        adapter.notifyDataSetChanged();

        // 设置Listview位置,+1是header
        final int size = messages.size();
        // Keeps the previously top message on screen. With 20 prepended messages, that message
        // moves to index 20, which is row 21 once the header is counted, so the selection is size
        // + 1.
        adapter.host.listView.setSelection(size + 1);
    }

    /**
     * items must hold PrivateMessageTalkMessage objects; the cast is unchecked, so a wrong type
     * fails later when a row is read.
     */
    protected final void addItems(List<?> items) {
        host.messages.addAll((List<PrivateMessageTalkMessage>) items);
        notifyDataSetChanged();
        host.scrollToBottom();
        // The conversation partner is saved as a recent contact after every append.
        ContactActivity.saveRecentContact(host.activity, host.talkUser);
    }

    /**
     * Has no body; the list changes through addItems and prependMessages instead.
     */
    @Override
    public final void setData(boolean isRefresh, List<?> items) {
    }

    @Override
    public final boolean hasItems() {
        return !host.messages.isEmpty();
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // One extra row for the header, so an empty conversation still reports a count of 1.
        return host.messages.size() + 1;
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        return getMessage(position);
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        // The id is the row position itself, header included.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view = null;

        // The header is a TextView of height 0; a recycled TextView is reused, and otherwise a new
        // one is created.
        if (position == 0) {
            // 顶上的空白
            TextView spaceTextView = null;
            if (convertView instanceof TextView) {
                spaceTextView = (TextView) convertView;
                view = spaceTextView;
            }

            if (view == null) {
                spaceTextView = new TextView(host.activity);
                view = spaceTextView;
            }

            spaceTextView.setHeight(0);
        } else {

            PrivateMessageTalkMessage message = getMessage(position);
            // 接收人是当前登录用户的消息显示在左边，其余显示在右边
            boolean isReceived = message.mRecvuser.getUserId() == UserSessionManager.INSTANCE.getUserId();

            final BubbleSide side = !isReceived ? BubbleSide.RIGHT : BubbleSide.LEFT;
            PrivateMessageTalkItemView itemView = null;
            if (convertView instanceof PrivateMessageTalkItemView) {
                itemView = (PrivateMessageTalkItemView) convertView;
            }

            // A recycled item view is reused only when its bubble side matches; otherwise a new
            // view is built for that side.
            if (itemView == null || !itemView.getType().equals(side)) {
                itemView = new PrivateMessageTalkItemView(host.activity, side);
            }

            // 获取前一条消息
            PrivateMessageTalkMessage preMessage = null;
            try {
                // For position 1 this asks for index -1, which throws, so the first message is
                // bound with a null previous message.
                preMessage = getMessage(position - 1);
            } catch (Exception e) {
                // 第一条消息没有前一条
            }
            // A new elapsed-time formatter is created for each bound row.
            itemView.bind(host.activity, preMessage, message, ViewUtil.createElapsedTimeFormatter());
            view = itemView;
        }
        return view;
    }

}
