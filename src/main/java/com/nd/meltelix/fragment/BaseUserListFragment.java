/*
 * Turns off the paging inherited from PostListFragment: canLoad always answers false, and
 * loadNextPage and onDataLoaded do nothing. Each instance keeps its own FetchState, which
 * getDataManager hands to subclasses as their list data manager.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;

import java.util.List;

/**
 * 带刷新的列表界面。
 *
 */
public abstract class BaseUserListFragment extends PostListFragment {
    @Override
    protected final void onDataLoaded(final boolean clear, final List<?> list) {
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    // Data adapters

	/** 列表数据管理器。 */
	private FetchState dataSource = new FetchState();
	@Override
    protected final FetchState getDataManager() {
		return dataSource;
	}
}
