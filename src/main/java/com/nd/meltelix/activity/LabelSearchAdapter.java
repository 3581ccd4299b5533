/*
 * Supplies the label search list with strings, each drawn into the content TextView of an
 * activity_content_item row. A LabelSearchItemHolder kept in the row's tag lets recycled rows
 * reuse their TextView without another lookup.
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

final class LabelSearchAdapter extends BaseAdapter {
    
    private Context context;
    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private List<String> items;

    public LabelSearchAdapter(LabelSearchBarActivity labelSearchBarActivity, Context context) {
        this.context = context;
        this.items = new ArrayList<String>();
    }
    
    /**
     * Keeps the caller's list itself rather than a copy and triggers no refresh; call
     * notifyDataSetChanged afterwards, and never pass null, since getCount calls size on it.
     */
    public final void setItems(List<String> items) {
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
        // Position doubles as id, so ids are not stable across list replacements.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        LabelSearchItemHolder viewHolder = null;
        // A new row is inflated only when there is no view to recycle; a recycled row gets its
        // holder back from getTag.
        if(convertView == null){
            
            viewHolder = new LabelSearchItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_content_item,null);
            viewHolder.text = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
            
        }else{
            
            viewHolder = (LabelSearchItemHolder) convertView.getTag();
            
        }
        
        String item = this.items.get(position);
        // A null or empty string skips setText, so a reused row keeps its old text.
        if (item != null && !"".equals(item)) {
            viewHolder.text.setText(item);
        }
        return convertView;
    }

}
