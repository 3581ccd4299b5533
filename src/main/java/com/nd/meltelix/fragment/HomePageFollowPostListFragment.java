/*
 * Runs the home page list of posts and activities. loadData always runs FollowRefreshCallback and
 * a PostFetchCallback for the info type with the shared paging state; a reload also adds one for
 * the activity type with no paging state. Before the adapter is set, a hidden HomePageTitleBar is
 * added as a list header. The auto-scroll pager, when non-null, is stopped on pause and restarted
 * on resume.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AutoScrollViewPager;
import com.nd.meltelix.view.HomePageTitleBar;

import java.util.List;

/**
 * 帖子、活动列表
 */
public class HomePageFollowPostListFragment extends PullRefreshListFragment {

    FollowPostAdapter adapter;

    AutoScrollViewPager pager;

    FetchState pagingState = new FetchState();

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(boolean isReload) {
        FollowRefreshCallback runnable = new FollowRefreshCallback(this);
        if (isReload) {
            ViewUtil.runTasks(runnable, new PostFetchCallback(this, isReload,
                    adapter.activityTypeName, null), new PostFetchCallback(
                    this, isReload, adapter.infoTypeName, pagingState));
        } else {
            ViewUtil
                    .runTasks(runnable, new PostFetchCallback(this, isReload,
                            adapter.infoTypeName, pagingState));
        }
    }

    @Override
    protected final void onDataLoaded(boolean isReload, List<?> data) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter = new FollowPostAdapter(this);
        return adapter;
    }

    @Override
    protected final boolean canLoad() {
        // Loading more is allowed only once the adapter holds items.
        return adapter.hasItems();
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final FetchState getDataManager() {
        return pagingState;
    }

    @Override
    protected final void onBeforeSetAdapter() {
        HomePageTitleBar titleBar = new HomePageTitleBar(activity);
        // INVISIBLE still takes layout space, so the header keeps the title bar's height at the
        // top of the list.
        titleBar.setVisibility(View.INVISIBLE);
        listView.addHeaderView(titleBar);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setDividerHeight(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The bottom-navigation click is reported each time the view is created.
        AppUtils.reportClickEvent("1nav-bottom", "首页");
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from the pager is caught and printed so the lifecycle call still
        // completes.
        try {
            if (null != pager) {
                pager.stopAutoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (null != pager) {
                pager.startAutoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
