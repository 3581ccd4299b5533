/*
 * Backs a CommentFragment's reply list: setData fills a list of MyPostReply, and getView picks a
 * row view by sender type, reusing the recycled view only when it has the right class. Rows are
 * bound with the owner's activity and with listeners that point back to this adapter.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.meltelix.data.enums.SenderType;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.FlowerRecognizeView;
import com.nd.meltelix.view.ReplyItemView2;

import java.util.ArrayList;
import java.util.List;

final class PostReplyAdapter extends DataAdapter {
	PostReplyAdapter(CommentFragment theOwner) {
		owner = theOwner;
	}

	CommentFragment owner;

	private List<MyPostReply> items = new ArrayList<MyPostReply>();

	private MyPostReply getItemAt(int index) {
		return items.get(index);
	}

	@Override
	public final void setData(boolean isToRefresh, List<?> itemList) {
		// A refresh empties the list first; otherwise new replies go after the existing ones.
		if (isToRefresh) {
			items.clear();
		}
		if (itemList != null) {
			int count = itemList.size();
			for (int i = 0; i < count; ++i) {
				Object object = itemList.get(i);
				// Entries of any other type are skipped, e.g. [reply, "x", reply] adds two rows.
				if (object instanceof MyPostReply) {
					MyPostReply reply = (MyPostReply) object;
					items.add(reply);

				}

			}
		}

		// Called even for a null list, so a refresh with no data shows an empty list.
		notifyDataSetChanged();
	}

	@Override
	public final boolean hasItems() {
		return !items.isEmpty();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(int id) {
		// The position doubles as the id, so ids are not stable across refreshes.
		return id;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		LinearLayout resultView = null;
		ReplyItemView2 itemView = null;
		FlowerRecognizeView recoView = null;
		MyPostReply reply = getItemAt(index);
		SenderType senderType = SenderType.fromCode(reply.mUserType);
		// Robot replies get a FlowerRecognizeView; all other senders get a ReplyItemView2.
		if (senderType == SenderType.ROBOT) {
			// A recycled view of the other class is not reused; a new view is built instead.
			if (convertView instanceof FlowerRecognizeView) {
				recoView = (FlowerRecognizeView) convertView;
				resultView = recoView;
			}
			if (resultView == null) {
				recoView = new FlowerRecognizeView(this.owner.activity);
				resultView = recoView;
			}
			
			// A new elapsed-time formatter is created for each bind.
			recoView.bindMyPost(this.owner.activity, reply, ViewUtil.createElapsedTimeFormatter());
			
		} else {

			if (convertView instanceof ReplyItemView2) {
				itemView = (ReplyItemView2) convertView;
				resultView = itemView;
			}
			if (resultView == null) {
				itemView = new ReplyItemView2(this.owner.activity);
				resultView = itemView;
			}
			itemView.bindReply(owner.activity, reply, new ReplySubmitListener(this), new QuickReplyListener(this), ViewUtil.createElapsedTimeFormatter());
		}
		

		return resultView;
	}
}
