/*
 * Waterfall post list whose data and paging state live in UserSessionManager under the type
 * returned by getListType, the same arrangement PostListFragment2 uses for a plain post list.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;

import java.util.List;

public abstract class ProfileListFragment extends WaterfallPostListFragment {
    
    @Override
    protected final void onDataLoaded(boolean refresh, List<?> data) {
        // Unlike PostListFragment2, the loaded list is passed on as-is through a raw cast, with no
        // filtering by element type.
        UserSessionManager.INSTANCE.updateList(getListType(), refresh, (List) data);
    }

    @Override
    protected final FetchState getDataManager() {
        return UserSessionManager.INSTANCE.getPageData(getListType());
    }
    
    @Override
    protected final boolean canLoad() {
        return UserSessionManager.INSTANCE.hasListData(getListType());
    }
    
    @Override
    protected final void loadNextPage() {
        adapter.setData(true, UserSessionManager.INSTANCE.getPosts(getListType()));
    }

    protected abstract FeedListType getListType();
}
