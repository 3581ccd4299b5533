package com.nd.meltelix.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the cache-backed lists (CacheListFragment): rows are kept in items, and subclasses
 * supply the row views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected final List<Object> items = new ArrayList<Object>();

    /**
     * With clear the rows are replaced, otherwise the new ones are appended. A null list adds
     * nothing but still notifies.
     */
    public void addItems(boolean clear, List<?> newItems) {
        if (clear) {
            items.clear();
        }
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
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
        return position;
    }
}
