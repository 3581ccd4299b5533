/*
 * Builds one list from two lists held by the fragment: the fixed notice entries come first and the
 * conversations after them, so an adapter position below fastenList.size() is a fixed entry and
 * every later one is offset by that size. The fixed entries take their counts from the session's
 * npush counter when the adapter is made. Paging goes through addItems, which fills
 * fragment.messageList instead of the inherited items list. The idle flag is shared with the
 * fragment through claimIdle and markIdle.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.BadgeCounter;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PrivateMessageFastenItemView;
import com.nd.meltelix.view.PrivateMessageHomeItemView;

import java.util.List;

/**
 * List of PrivateMessageMainFragment: the fixed entries of fragment.fastenList first, then the
 * conversations of fragment.messageList.
 */
final class MessageListAdapter extends BaseListAdapter implements MessageListView {
	final PrivateMessageMainFragment fragment;

	MessageListAdapter(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
		// The fixed entries are built once, in display order: comment, praise, notification, @me.
		if (fragment.fastenList.isEmpty()) {
			addFasten(NotificationType.POST_COMMENT, R.drawable.icon_msg_pinglun,
					fragment.activity.getString(R.string.message_cell_label_comment));
			addFasten(NotificationType.POST_PRAISE, R.drawable.icon_msg_zan,
					fragment.activity.getString(R.string.message_cell_label_praise));
			addFasten(NotificationType.NOTIFICATION, R.drawable.icon_msg_nofication,
					fragment.activity.getString(R.string.message_cell_label_notify));
			addFasten(NotificationType.AT_MY, R.drawable.icon_msg_new,
					"@" + fragment.activity.getString(R.string.message_cell_label_at_me));
		}
		// Runs even when the entries already existed, so a recreated adapter picks up the counts
		// stored since.
		BadgeCounter npush = UserSessionManager.INSTANCE.getNpush();
		for (PrivateMessageHomeFastenData data : fragment.fastenList) {
			data.mCount = npush.getCount(data.mPushType);
		}
	}

	private void addFasten(NotificationType type, int iconResId, String label) {
		PrivateMessageHomeFastenData data = new PrivateMessageHomeFastenData();
		data.mPushType = type.code;
		data.mIconResId = iconResId;
		data.mLabelString = label;
		data.mCount = 0;
		fragment.fastenList.add(data);
	}

	/**
	 * A page of conversations: a refresh replaces them, otherwise they are appended.
	 */
	@Override
	public final void addItems(boolean clear, List<?> newItems) {
		if (clear) {
			fragment.messageList.clear();
		}
		if (newItems != null) {
			for (Object item : newItems) {
				// Items of any other type are dropped, so only conversations reach messageList.
				if (item instanceof PrivateMessageHomeMessage) {
					fragment.messageList.add((PrivateMessageHomeMessage) item);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Moves the conversation at an adapter position to the top of the conversations and scrolls
	 * there; a fixed entry only scrolls to the very top.
	 */
	final void refreshItem(int position) {
		// Example with four fixed entries: position 2 sets top to 0 and only scrolls, while
		// position 6 moves conversation 2 to index 0 and scrolls to position 4, the first
		// conversation.
		int top = fragment.fastenList.size();
		if (position >= 0 && position < top) {
			top = 0;
		} else {
			int index = position - top;
			// A position past the end moves nothing, but the list is still redrawn and scrolled.
			if (index >= 0 && index < fragment.messageList.size()) {
				fragment.messageList.add(0, fragment.messageList.remove(index));
			}
		}
		notifyDataSetChanged();
		if (fragment.listView != null) {
			fragment.listView.smoothScrollToPosition(top);
		}
	}

	/**
	 * Removes the conversation at an adapter position.
	 */
	@Override
	public final void removeDataAtIndex(int position) {
		// Positions of fixed entries give a negative index and are ignored, so fixed entries
		// cannot be removed here.
		int index = position - fragment.fastenList.size();
		if (index >= 0 && index < fragment.messageList.size()) {
			fragment.messageList.remove(index);
		}
		notifyDataSetChanged();
	}

	@Override
	public final boolean claimIdle() {
		// getAndSet makes the claim atomic: after markIdle, only the first caller gets true.
		return fragment.idle.getAndSet(false);
	}

	@Override
	public final void markIdle() {
		fragment.idle.set(true);
	}

	@Override
	public final int getCount() {
		return fragment.fastenList.size() + fragment.messageList.size();
	}

	@Override
	public final Object getItem(int position) {
		int size1 = fragment.fastenList.size();
		if (position >= 0 && position < size1) {
			return fragment.fastenList.get(position);
		}
		int index = position - size1;
		if (index >= 0 && index < fragment.messageList.size()) {
			return fragment.messageList.get(index);
		}
		// Positions outside both lists yield null, and getView then returns null as well.
		return null;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		if (item instanceof PrivateMessageHomeFastenData) {
			// No view types are declared, so a recycled view may be the other row kind; it is
			// reused only when its class matches.
			PrivateMessageFastenItemView fastenView = convertView instanceof PrivateMessageFastenItemView
					? (PrivateMessageFastenItemView) convertView
					: new PrivateMessageFastenItemView(fragment.activity, this);
			fastenView.bind((PrivateMessageHomeFastenData) item, fragment);
			return fastenView;
		}
		if (item instanceof PrivateMessageHomeMessage) {
			PrivateMessageHomeItemView itemView = convertView instanceof PrivateMessageHomeItemView
					? (PrivateMessageHomeItemView) convertView
					: new PrivateMessageHomeItemView(fragment.activity, this);
			itemView.bind((PrivateMessageHomeMessage) item, position, ViewUtil.createDateTimeFormatter());
			return itemView;
		}
		return null;
	}
}
