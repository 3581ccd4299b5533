/*
 * List adapter for plant encyclopedia search strings, with one text row per entry. Row views are
 * reused through a holder stored in each view's tag. The list starts empty, and setItems swaps in
 * a new list by reference.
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

final class PlantEncyclopediaSearchAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;

    public PlantEncyclopediaSearchAdapter(PlantEncyclopediaSearchBarActivity act, Context ctx) {
        context = ctx;
        items = new ArrayList<String>();
    }

    public void setItems(List<String> in) {
        // Only the reference is replaced here. For the list to redraw with the new items,
        // notifyDataSetChanged has to be called afterwards.
        items = in;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlantEncyclopediaSearchViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder keeps the text
        // view so later calls need no findViewById.
        if(convertView == null){
            holder = new PlantEncyclopediaSearchViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_content_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (PlantEncyclopediaSearchViewHolder) convertView.getTag();
        }
        String search = items.get(position);
        // Null or empty entries are not written to the text view.
        if (search != null && !"".equals(search))
            holder.textView.setText(search);
        return convertView;
    }
}
