/*
 * List adapter over ContactActivity.userList that reads the activity's list on every call instead
 * of holding a copy, so the activity must call notifyDataSetChanged after changing it. Each row
 * shows a user item and a catalog header, and the header is visible only where the row's first
 * initial differs from the row above. Rows are recycled through a ContactViewHolder2 kept as the
 * view's tag, and each row's user item is bound with a ContactItemClickListener2 for that user.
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

public final class ContactAdapter extends BaseAdapter {

    ContactActivity activity;

    public ContactAdapter(ContactActivity activity) {
        this.activity = activity;
    }


    private PaginationUserInfo getUserInfo(int position) {
        return activity.userList.get(position);
    }

    @Override
    public int getCount() {
        return activity.userList.size();
    }

    @Override
    public Object getItem(int position) {
        return getUserInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 加载布局
        LayoutInflater mInflater = activity.getLayoutInflater();

        ContactViewHolder2 holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.user_item_ex, null);

            holder = new ContactViewHolder2(this);
            holder.contactItem = (UserItemContact) convertView.findViewById(R.id.user_item);
            holder.catalogView = (TextView) convertView.findViewById(R.id.tv_catalog);

            // 禁用按钮点击
            holder.contactItem.disableFollow(false);

            // Storing the holder as the tag lets recycled views take the else branch and skip the
            // findViewById lookups.
            convertView.setTag(holder);

        } else {
            // A recycled row still has its follow button disabled from when it was first inflated.
            holder = (ContactViewHolder2) convertView.getTag();
        }
        // 绑定数据
        final PaginationUserInfo info = getUserInfo(position);
        if (info != null) {
            // 当前项的类型
            final String currentAlpha = info.mPyAlpha;
            // 前一个数据
            String preAlpha = null;
            if (position > 0) {
                final PaginationUserInfo preUser = this.getUserInfo(position - 1);
                if (preUser != null) {
                    preAlpha = preUser.mPyAlpha;
                }
            }
            // 取两个分类首字母
            final String headerInitial = (currentAlpha == null ? "" : currentAlpha
                    .substring(0, 1));
            final String preInitial = (preAlpha == null ? null : preAlpha
                    .substring(0, 1));
            // 如果字母与上一个不一样，则显示
            if (headerInitial.equals(preInitial)) {
                // Reached when the initials match, e.g. previous "ZHANG" and current "ZHAO" both
                // give "Z"; at position 0 preInitial is null, so equals is false and the first row
                // always shows its header.
                holder.catalogView.setVisibility(View.GONE);
            } else {
                holder.catalogView.setVisibility(View.VISIBLE);
                // A "#" initial labels the group with the recent-contacts caption instead of the
                // letter itself.
                if ("#".equals(headerInitial)) {
                    holder.catalogView.setText("最近联系人");
                } else {
                    holder.catalogView.setText(headerInitial);
                }
            }
            // 绑定数据
            holder.contactItem.bind(activity, info,
                    new ContactItemClickListener2(this, info));
        }

        return convertView;
    }


}
