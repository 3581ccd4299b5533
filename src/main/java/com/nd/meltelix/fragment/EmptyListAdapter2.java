/*
 * Adapter for PlantDiscussionBroadFragment that always reports no rows and holds no state: data
 * passed to setData is ignored, so a list bound to it shows nothing.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class EmptyListAdapter2 extends DataAdapter {
    /**
     * The fragment argument is not kept, since nothing here uses it.
     */
    private EmptyListAdapter2(PlantDiscussionBroadFragment fragment) {
    }

    // Package-visible entry point to the private constructor
    EmptyListAdapter2(PlantDiscussionBroadFragment fragment, byte marker) {
        this(fragment);
    }

    @Override
    public final void setData(boolean clear, List<?> list) {
    }

    @Override
    public final boolean hasItems() {
        return false;
    }

    @Override
    public final int getCount() {
        // With a count of 0, a list never asks for a view, item or id, so the other getters just
        // return defaults.
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
