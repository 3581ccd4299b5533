package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.d.garden.ShareOrderListListener;

import java.util.List;

final class FreeShareOrderCallback extends ShareOrderListListener {

    private FreeShareEnrollListFragment fragment;
    private final boolean refresh;

    FreeShareOrderCallback(FreeShareEnrollListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onOrderList(List<FreeShareOrder> orders, long startTime) {
        // Null pages are not passed on. An empty page is passed on only for a refresh, which then
        // clears the orders shown.
        if (null != orders && (refresh || !orders.isEmpty())) {
            fragment.handleResponseAt(refresh, startTime, orders);
        }
    }

    @Override
    public final void hideLoading() {
        // Still stops the refresh indicator when nothing was passed on.
        fragment.refreshListView.onRefreshComplete();
    }
}
