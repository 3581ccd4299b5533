/*
 * A DataAdapter that holds nothing. setData discards its input, hasItems is false and getCount is
 * 0, so a list using it shows no rows and never asks getView, which returns null, for a view.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class EmptyListAdapter extends DataAdapter {
    EmptyListAdapter(final OperatingActivitysFragment fragment) {
    }

    @Override
    public final void setData(final boolean reset, final List<?> items) {
    }

    @Override
    public final boolean hasItems() {
        return false;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0L;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        return null;
    }
}
