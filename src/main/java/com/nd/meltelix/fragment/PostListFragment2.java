/*
 * Post list fragment whose items and paging state are kept in UserSessionManager, keyed by the
 * FeedListType a subclass returns from getPostType. Loaded pages are written to that store, and
 * the adapter is refilled from it.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于个人中心的「喜欢」分页
 */
public abstract class PostListFragment2 extends PostListFragment {
	@Override
	protected final void onDataLoaded(final boolean refresh, final List<?> list) {
		List<Post> dataList = new ArrayList<Post>();
		// Only Post instances are kept; for example, a list of two posts and one other object
		// stores two posts.
		for (Object obj : list) {
			if (obj instanceof Post) {
				dataList.add((Post) obj);
			}
		}
		
		UserSessionManager.INSTANCE.updateList(getPostType(), refresh, dataList);
	}

	@Override
	protected final boolean canLoad() {
		return UserSessionManager.INSTANCE.hasListData(getPostType());
	}

	@Override
	protected final void loadNextPage() {
		// Gives the adapter the full cached list for the type rather than a single page.
		adapter.setData(true, UserSessionManager.INSTANCE.getPosts(getPostType()));
	}

	@Override
	protected final FetchState getDataManager() {
		return UserSessionManager.INSTANCE.getPageData(getPostType());
	}
	
	protected abstract FeedListType getPostType();
}
