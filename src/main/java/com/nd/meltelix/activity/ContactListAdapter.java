/*
 * Backs the contact search list with a list of strings, inflating one row layout per item and
 * reusing recycled rows through a holder kept in the view tag. The list starts empty and is
 * replaced wholesale by setItems, which does not notify the list view.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.meltelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录搜索列表适配器.
 */
final class ContactListAdapter extends BaseAdapter {
  private Context context;
  private List<String> items;

  public ContactListAdapter(ContactSearchBarActivity host, Context preActiContext) {
    this.context = preActiContext;
    items = new ArrayList<String>();
  }

  /**
   * 设置项.
   *
   * @param nextItems  项
   */
  public final void setItems(List<String> nextItems) {
    // The passed list itself is kept, so the caller's later changes show through; it must not be
    // null, since getCount calls size on it.
    this.items = nextItems;
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are the positions, so they do not stay stable across setItems.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A row is inflated only when no recycled view is offered, and its holder is stored as the tag
    // so the recycled path can skip findViewById.
    if (convertView == null) {
      holder = new ViewHolder(this);
      convertView = LayoutInflater.from(context).inflate(
          R.layout.activity_content_item,
          null);
      holder.title = (TextView) convertView.findViewById(R.id.content);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    String item = items.get(position);
    // Null and empty items are not written to the title.
    if (item != null && !"".equals(item)) {
      holder.title.setText(item);
    }

    return convertView;
  }

}
