package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.api.request.PraisorListCallback;

import java.util.List;

/**
 * Shows the loaded praisors in PraiseListFragment.
 */
final class PraiseListCallback extends PraisorListCallback
{

    PraiseListCallback(PraiseListFragment praiselistfragment, boolean flag)
    {
        super();
        fragment = praiselistfragment;
        refresh = flag;
    }

    @Override
    public final void hideLoading()
    {
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    protected final void onPraisorsLoaded(List<PaginationUserInfo> list, int i)
    {
        // The current time, not a value from the response, goes to handleResponseAt. The int
        // argument is not used.
        long l = System.currentTimeMillis();
        fragment.handleResponseAt(refresh, l, list);
    }

    private PraiseListFragment fragment;
    private final boolean refresh;
}
