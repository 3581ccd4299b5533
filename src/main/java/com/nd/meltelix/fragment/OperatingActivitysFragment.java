package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;

import java.util.List;

/**
 * List that loads nothing: every refresh just ends after a delay and paging is off. Its FetchState
 * is private to this instance.
 */
public class OperatingActivitysFragment extends PullRefreshListFragment {

    private FetchState pageInfo = new FetchState();

    private EmptyListAdapter adapter15;

    @Override
	public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
			@Nullable Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_operating_activitys, viewGroup,
				false);
	}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final void onViewReady() {
    	super.onViewReady();
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(boolean releaseToRefresh) {
        // No request is made. Only StopRefreshTask is posted, 250 ms later.
        refreshListView.postDelayed(new StopRefreshTask(this), 250L);
    }

    @Override
    protected final void onDataLoaded(boolean releaseToRefresh, List<?> values) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter15 = new EmptyListAdapter(this);
        return adapter15;
    }

	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final void refreshIfNeeded() {
        // getAndSet(false) starts a pending refresh at most once, however often this is called.
        if (pendingRefresh.getAndSet(false)) {
            refreshListView.postDelayed(new StartRefreshTask(this), 250L);
        }
	}
}
