/*
 * Adapter for the search results that reads ContactSearchActivity.userList directly on every call,
 * so its count and rows follow whatever that list holds. Each row shows a catalog header only when
 * the first letter of its label differs from the row before; the "#" group is titled "最近联系人". Each
 * bound row gets a ContactSelectListener carrying that row's user.
 */
package com.nd.meltelix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.view.UserItemContact;

public final class ContactSearchAdapter extends BaseAdapter {

	ContactSearchActivity activity;

	public ContactSearchAdapter(ContactSearchActivity activity) {
		this.activity = activity;
	}

	private PaginationUserInfo getUser(int position) {
		return (PaginationUserInfo) activity.userList.get(position);
	}

	@Override
	public final int getCount() {
		return activity.userList.size();
	}

	@Override
	public final Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it does not stay with a user when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = activity.getLayoutInflater();
		ContactViewHolder holder;
		// Rows are inflated once and then reused through the holder kept in the view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.user_item_ex, null);
			holder = new ContactViewHolder(this);
			holder.contact = (UserItemContact) convertView
					.findViewById(R.id.user_item);
			holder.label = (TextView) convertView.findViewById(R.id.tv_catalog);
			holder.contact.disableFollow(false);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		PaginationUserInfo user = getUser(position);
		if (user != null) {
			String label = user.mPyAlpha;
			String preLabel;
			if (position > 0) {
				PaginationUserInfo preUser = getUser(position - 1);
				preLabel = preUser != null ? preUser.mPyAlpha : null;
			} else {
				preLabel = null;
			}
			// Example: labels "#","#","Anna","Alex","Bo" show headers at rows 0 ("最近联系人"), 2 ("A")
			// and 4 ("B"). A null label becomes "" and row 0 always has a null previous label, so
			// row 0 always shows a header.
			String lab1 = (label == null ? "" : label.substring(0, 1));
			String lab2 = preLabel == null ? null : preLabel.substring(0, 1);
			if (lab1.equals(lab2)) {
				holder.label.setVisibility(View.GONE);
			} else {
				holder.label.setVisibility(View.VISIBLE);
				if ("#".equals(lab1))
					holder.label.setText("最近联系人");
				else
					holder.label.setText(lab1);
			}
			holder.contact.bind(activity.activity, user,
					new ContactSelectListener(this, user));
		}
		return convertView;
	}
}
