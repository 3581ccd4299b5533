/*
 * Redeem list screen: a pull-to-refresh list inflated from fragment_redeem_list and backed by an
 * OrderListAdapter for the host activity. loadData, onDataLoaded and onViewReady have empty
 * bodies, and canLoad returns false, so nothing here requests data.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;

import java.util.List;

public class RedeemListFragment extends PullRefreshListFragment {
    /**
     * The paging state the base list reads through getDataManager.
     */
    private FetchState pageData = new FetchState();

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void onDataLoaded(boolean offset, List<?> data) {

    }

    @Override
    protected final void loadData(boolean b) {

    }

    @Override
    protected final void onViewReady() {

    }

    @Override
    protected final DataAdapter createAdapter() {
        return new OrderListAdapter(activity);
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final FetchState getDataManager() {
        return pageData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it; getListViewId names R.id.iv as the
        // list view inside this layout.
        return inflater.inflate(R.layout.fragment_redeem_list, container,
                false);
    }
}
