/*
 * List adapter that shows one string per row using the activity_content_item layout. Rows are
 * recycled through a ContentItemViewHolder kept in each view's tag. setItems swaps the backing
 * list without notifying the view, so callers trigger a refresh themselves.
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

final class ContentItemAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    /**
     * The search activity argument is not stored. The list starts empty, so getCount is 0 until
     * setItems is called.
     */
    public ContentItemAdapter(HomePageSearchBarActivity searchActivity, Context context) {
        this.context = context;
        this.items = new ArrayList<String>();
    }

    public final void setItems(List<String> items) {
        // Keeps the caller's list reference, so later changes to that list show up in getCount and
        // getView.
        this.items = items;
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
        // The id is simply the row position.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContentItemViewHolder holder = null;
        if (convertView == null) {
            // On a row's first use, the layout is inflated and its TextView is cached in the tag,
            // so recycled rows skip findViewById.
            holder = new ContentItemViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.activity_content_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ContentItemViewHolder) convertView.getTag();
        }
        String content = this.items.get(position);
        // Null and empty strings both display as blank, and the text is always set, so a recycled
        // row never keeps the previous row's text.
        if (content != null && !"".equals(content)) {
            holder.text.setText(content);
        } else {
            holder.text.setText("");
        }
        return convertView;
    }
}
