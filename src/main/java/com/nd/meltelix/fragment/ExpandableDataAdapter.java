/*
 * Expandable-list counterpart of DataAdapter, with the same bulk setData call and emptiness check.
 */
package com.nd.meltelix.fragment;

import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class ExpandableDataAdapter extends BaseExpandableListAdapter {

    public abstract void setData(boolean append, List<?> items);

    public abstract boolean hasItems();
}
