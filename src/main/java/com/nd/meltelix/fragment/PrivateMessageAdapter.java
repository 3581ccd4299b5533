/*
 * Shows two lists from the host UserInfoDialog as one list. First come the fastenList entries
 * (pinned rows), then the messageList entries. A list position below fastenList.size() selects a
 * pinned entry; any higher position p selects messageList[p - fastenList.size()]. The constructor
 * seeds four pinned entries only when fastenList is empty, so building the adapter again adds no
 * duplicates, and refreshCounts fills their badge counts. The host's atomic idle flag is set by
 * markIdle and read-and-cleared by claimIdle.
 */
package com.nd.meltelix.fragment;

import android.util.Log;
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
 * 私信列表数据适配器。
 *
 */
public final class PrivateMessageAdapter extends DataAdapter implements MessageListView {
	/** 外部类的引用。 */
	final UserInfoDialog host;

	/**
	 * 初始化。
	 */
	public PrivateMessageAdapter(final UserInfoDialog host) {
		// The host is stored first because every method, including the seeding below, reads its
		// lists.
		this.host = host;
		/*********************** 构造列表元素 *********************************/
		if (host.fastenList.isEmpty()) {
			// 评论，图标、名称，计数置空。
			PrivateMessageHomeFastenData comment = new PrivateMessageHomeFastenData();
			comment.mPushType = NotificationType.POST_COMMENT.code; // 放入私信类型。
			comment.mIconResId = R.drawable.icon_msg_pinglun;
			comment.mLabelString = host.activity.getString(R.string.message_cell_label_comment);
			comment.mCount = 0;
			host.fastenList.add(comment);
			// 点赞。
			PrivateMessageHomeFastenData praise = new PrivateMessageHomeFastenData();
			praise.mPushType = NotificationType.POST_PRAISE.code; // 放入私信类型。
			praise.mIconResId = R.drawable.icon_msg_zan;
			praise.mLabelString = host.activity.getString(R.string.message_cell_label_praise);
			praise.mCount = 0;
			host.fastenList.add(praise);
			// 通知。
			PrivateMessageHomeFastenData notify = new PrivateMessageHomeFastenData();
			notify.mPushType = NotificationType.NOTIFICATION.code; // 放入私信类型。
			notify.mIconResId = R.drawable.icon_msg_nofication;
			notify.mLabelString = host.activity.getString(R.string.message_cell_label_notify);
			notify.mCount = 0;
			host.fastenList.add(notify);
			// @我的
			PrivateMessageHomeFastenData atme = new PrivateMessageHomeFastenData();
			atme.mPushType = NotificationType.AT_MY.code; // 放入私信类型。
			atme.mIconResId = R.drawable.icon_msg_new;
			// Only this label gets a leading "@" added to the string resource.
			atme.mLabelString = "@" + host.activity.getString(R.string.message_cell_label_at_me);
			atme.mCount = 0;
			host.fastenList.add(atme);
		}
		// Replaces the zero counts set above with real badge counts. It runs on every
		// construction, even when the pinned entries already existed.
		refreshCounts();
	}

    /**
     * 删除私信列表项。
     */
    @Override
    public final void removeDataAtIndex(final int index) {
        int size1 = host.fastenList.size();
        int size2 = host.messageList.size();
        // Converts a list position to a message index. With 4 pinned rows, index 5 removes
        // messageList[1]. Index 2 points at a pinned row, so only a warning is logged.
        int removeIndex = index - size1;
        if (removeIndex >= 0 && removeIndex < size2) {
            host.messageList.remove(removeIndex);
        } else {
            Log.w("PrivateMessage", "removeDataAtIndex cannot do.");
        }
        // The list redraws even when nothing was removed.
        notifyDataSetChanged();
    }

	@Override
	public final void setData(final boolean clearAll, final List<?> list) {
		// Unlike removeDataAtIndex, nothing here notifies the list view.
		if (clearAll && host.messageList != null) {
			host.messageList.clear();
		}

		if (list != null && host.messageList != null) {
			// The caller must pass a list of PrivateMessageHomeMessage; the elements are added
			// without a per-element check.
			host.messageList.addAll((List<PrivateMessageHomeMessage>) list);
		}
	}

	@Override
	public final boolean hasItems() {
		// Pinned rows count, so this is true whenever fastenList holds entries, for example the
		// four seeded ones when there are no messages.
		return getCount() != 0;
	}

	/**
	 * 移动列表项到顶部。
	 *
	 * @param position 要移动的列表项位置。
	 */
	public final void moveItemToTop(final int position) {
		int topScroll = host.fastenList.size(); // 顶部要滚动到的位置。
		// A pinned position stays where it is, and the list scrolls to row 0. Otherwise the
		// message is moved to the front of messageList, and the list scrolls to the first message
		// row.
		if (position >= 0 && position < topScroll) {
			// 置顶项不移动。
			topScroll = 0;
		} else {
			int size2 = host.messageList.size();
			// Example with 4 pinned rows: position 6 moves messageList[2] to index 0, and the list
			// scrolls to position 4. An out-of-range position moves nothing but still scrolls to
			// 4.
			int moveIndex = position - topScroll;
			if (moveIndex >= 0 && moveIndex < size2) {
				// 列表数据置顶。
				PrivateMessageHomeMessage message = (PrivateMessageHomeMessage)host.messageList.remove(moveIndex);
				host.messageList.add(0, message);
			}
		}

		// 列表视图滚动到顶部。
		if (host.listView != null) {
			// The data is already reordered at this point. The redraw and the scroll only happen
			// when the listView exists.
			notifyDataSetChanged();
			host.listView.smoothScrollToPosition(topScroll);
		}
	}

	/**
	 * 读取并清除刷新标记。
	 *
	 * @return 标记之前的值。
	 */
	@Override
	public final boolean claimIdle() {
		// getAndSet reads and clears in one atomic step, so only one caller sees true after each
		// markIdle.
		return host.idle.getAndSet(false);
	}

	/**
	 * 设置刷新标记。
	 */
	@Override
	public final void markIdle() {
		host.idle.set(true);
	}

	/**
	 * 更新置顶项的计数信息。
	 */
	public final void refreshCounts() {
		// Each pinned entry's count is looked up by its mPushType.
		BadgeCounter dao = UserSessionManager.INSTANCE.getNpush();
		for (PrivateMessageHomeFastenData f : host.fastenList) {
			f.mCount = dao.getCount(f.mPushType);
		}
	}

	@Override
	public final int getCount() {
		int size1 = host.fastenList.size();
		int size2 = host.messageList.size();
		// This sum is the list size that getItem and getView map back onto the two lists.
		return size1 + size2;
	}

	@Override
	public final Object getItem(final int position) {
		Object result = null;

		int size1 = host.fastenList.size();
		// Positions outside both ranges, negative ones included, return null.
		if (position >= 0 && position < size1) {
			result = host.fastenList.get(position);
		} else {
			int size2 = host.messageList.size();
			int index2 = position - size1;
			if (index2 >= 0 && index2 < size2) {
				result = host.messageList.get(index2);
			}
		}

		return result;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// Stays null when getItem returned null, which happens for an out-of-range position.
		View result = null;

		Object item = getItem(position);
		if (item instanceof PrivateMessageHomeFastenData) {
			// 置顶项。
			PrivateMessageHomeFastenData data = (PrivateMessageHomeFastenData)item;
			PrivateMessageFastenItemView fastenView = null;
			// 转化Item对象。
			if (convertView instanceof PrivateMessageFastenItemView) {
				fastenView = (PrivateMessageFastenItemView)convertView;
				result = fastenView;
			}
			// 转换对象出错时，新建一个。
			if (result == null) {
				fastenView = new PrivateMessageFastenItemView(host.activity, this);
				result = fastenView;
			}
			// 更新数据。
			fastenView.bind(data, host);
		} else if (item instanceof PrivateMessageHomeMessage) {
			// 列表项数据。
			PrivateMessageHomeMessage data = (PrivateMessageHomeMessage)item;
			PrivateMessageHomeItemView itemView = null;
			// 转化Item对象。
			if (convertView instanceof PrivateMessageHomeItemView) {
				itemView = (PrivateMessageHomeItemView)convertView;
				result = itemView;
			}
			// 转换对象出错时，新建一个。
			if (result == null) {
				itemView = new PrivateMessageHomeItemView(host.activity, this);
				result = itemView;
			}
			// 更新数据。
			itemView.bind(data, position, ViewUtil.createDateTimeFormatter());
		}

		return result;
	}
}
