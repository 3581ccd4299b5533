/*
 * Shows the post feed of one user, whose id comes from the "query_user_id" argument. loadData
 * requests pages from GetTopicUserApi, continuing from the data manager's end time, and
 * LatestPostPageResponseHandler takes the reply. String events on the EventBus either switch to
 * the session user or start a delayed refresh when TabClickTracker reports its first tab.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import de.greenrobot.event.EventBus;

import com.nd.meltelix.api.request.GetTopicUserApi;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.NoLoginHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MyDynamicFragment extends PostListFragment2 {
    private View emptyView;
    private long userId;

    public static Fragment newInstance(final long userId) {
        MyDynamicFragment fragment = new MyDynamicFragment();
        Bundle args = new Bundle();
        args.putLong("query_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final void loadData(final boolean isPullRefresh) {
        if (ViewUtil.checkNetwork(activity)) {
            final Map<String, String> params = new HashMap<String, String>();
            params.put("uid", String.valueOf(this.userId));
            long endTime = this.getDataManager().getEndTime();
            // Long.MIN_VALUE marks a missing end time, so only a real end time is sent as id_max.
            if (endTime != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(endTime));
            }
            new GetTopicUserApi().execute(activity, params, null, new LatestPostPageResponseHandler(this, isPullRefresh));
        } else {
            // With no network, no request is sent; LatestPostRefreshFinisher runs after 250 ms
            // instead.
            refreshListView.postDelayed(new LatestPostRefreshFinisher(this), 250L);
        }
    }

    @Override
    protected final void refreshIfNeeded() {
    }

    @Override
    protected final int getTitleRes() {
        return Integer.MIN_VALUE;
    }

    @Override
    protected final FeedListType getPostType() {
        return FeedListType.MY_DYNAMIC;
    }

    @Override
    protected final View getHeaderView() {
        this.emptyView = new NoLoginHeadView(this.activity);
        // Hidden when created; this class never changes its visibility afterwards.
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the delayed refresh is posted, so the first load uses this id; a missing
        // argument gives Long.MIN_VALUE.
        this.userId = getArguments().getLong("query_user_id", Long.MIN_VALUE);
        refreshListView.postDelayed(new LatestPostRefreshStarter(this), 250L);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Registers this fragment with the EventBus for String events; onDestroy undoes this.
        EventBus.getDefault().register(this, String.class, new Class[0]);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this, new Class[]{String.class});
        super.onDestroy();
    }

    public final void onEventMainThread(final String action) {
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("change_user")) {
                final long userId = UserSessionManager.INSTANCE.getUserId();
                // Written to the arguments as well as the field, so a later onActivityCreated
                // reads the new id.
                getArguments().putLong("query_user_id", userId);
                this.userId = userId;
                // reset=true with an empty list clears the shown posts; no new load starts here.
                adapter.setData(true, new ArrayList());
            } else if (action.equals("homepage_list_dynamic_click")) {
                // Posted by TabClickTracker when position 0 is clicked while it is already the
                // current page.
                refreshListView.postDelayed(new LatestPostRefreshStarterAlt(this), 250L);
            }
        }
    }
}
