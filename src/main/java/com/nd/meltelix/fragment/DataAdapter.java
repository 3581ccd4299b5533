/*
 * List adapter base that adds bulk data loading and an emptiness check for the pull-refresh
 * fragments.
 */
package com.nd.meltelix.fragment;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class DataAdapter extends BaseAdapter {
    public abstract void setData(boolean append, List<?> items);

    public abstract boolean hasItems();
}
