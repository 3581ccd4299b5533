/*
 * Shows the enroll orders of a FreeShareEnrollListFragment. The list lives in the fragment's
 * orders field, so the adapter and the fragment read and change the same data. Selecting an order
 * opens a tip popup at the fragment's header; confirming it goes through RemoveConfirmListener to
 * the fragment's removeOrder. Each row is an EnrollItemView bound with its order, the post-owner
 * flag, this adapter as the selection listener and a new elapsed-time formatter.
 */
package com.nd.meltelix.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.EnrollItemView;
import com.nd.meltelix.view.FreeShareOrderListener;
import com.nd.meltelix.view.FreeShareTipPopup;

import java.util.List;

public final class FreeShareOrderAdapter extends DataAdapter implements FreeShareOrderListener {

    /**
     * This field is package-visible so that RemoveConfirmListener can reach the fragment through
     * the adapter.
     */
    FreeShareEnrollListFragment fragment;

    public FreeShareOrderAdapter(FreeShareEnrollListFragment fragment) {
        this.fragment = fragment;
    }

    private FreeShareOrder getOrder(int position) {
        final FreeShareOrder order = fragment.orders.get(position);
        return order;
    }

    @Override
    public final void onSelect(FreeShareOrder order) {
        // Nothing is removed here: the popup only offers the removal, and the order is captured in
        // the listener for the confirm step.
        final String tip = fragment.activity.getString(R.string.free_share_remove_tip);
        new FreeShareTipPopup(
                fragment.activity, fragment.header,
                tip, Gravity.LEFT, new RemoveConfirmListener(this, order));
    }

    @Override
    public final void setData(final boolean refresh, final List<?> data) {
        if (refresh) {
            // Clearing the fragment's own list means a refresh replaces the data the fragment
            // holds, not only the rows shown.
            fragment.orders.clear();
        }

        if (null != data) {
            // The cast is unchecked and elements are not tested, so callers must pass
            // FreeShareOrder lists; a wrong element type only fails when getOrder reads it.
            fragment.orders.addAll((List<FreeShareOrder>)data);
        }

        // This runs even when data is null, so a refresh with null empties the list.
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !fragment.orders.isEmpty();
    }

    @Override
    public final int getCount() {
        return fragment.orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift after a removal.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final FreeShareOrder order = getOrder(position);
        EnrollItemView view = null;

        if (convertView instanceof EnrollItemView) {
            view = (EnrollItemView)convertView;
        }

        if (null == view) {
            // A new row is built only when there is no recycled view or the recycled view is of
            // another type.
            view = new EnrollItemView(fragment.activity);
        }

        // isPostOwner is read on every bind, so a change in it reaches visible rows only after
        // notifyDataSetChanged.
        view.bindOrder(
                fragment.activity, order,
                FreeShareEnrollListFragment.isPostOwner(fragment),
                this, ViewUtil.createElapsedTimeFormatter());
        return view;
    }
}
