/*
 * Runs the removal after the user confirms the tip popup. It holds the adapter and the order
 * picked in onSelect, and calls FreeShareEnrollListFragment.removeOrder on the adapter's fragment.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.view.FreeShareTipListener;

final class RemoveConfirmListener implements FreeShareTipListener {

    private FreeShareOrderAdapter adapter;
    private final FreeShareOrder order;

    RemoveConfirmListener(FreeShareOrderAdapter adapter, FreeShareOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onConfirm() {
        FreeShareEnrollListFragment.removeOrder(adapter.fragment, order);
    }
}
