/*
 * Shows the user's liked posts in a list whose items and paging state live in UserSessionManager
 * under FeedListType.MY_FAVORITES, reached through PostListFragment2. loadData sends a
 * GetFavoriteApi request, and FavoritesRequestHandler passes the results back and ends the
 * pull-to-refresh. An EventBus subscription held from onCreate to onDestroy empties the list when
 * a "change_user" event arrives. onResume shows the login bar only while the session is logged
 * out.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.api.request.GetFavoriteApi;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.NoLoginHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 个人中心的「喜欢」分页
 */
public final class FavoritesFragment extends PostListFragment2 {
    /**
     * Static, so every instance shares it; newInstance resets it to true, and getHeaderView builds
     * the login bar only while it is true.
     */
    private static boolean viewEnabled = true;
    private View loginBar;

    /**
     * Returns a new instance of this fragment for the given user id.
     */
    public static Fragment newInstance(long param1, boolean param2) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        args.putLong("user_id", param1);
        fragment.setArguments(args);
        viewEnabled = true;

        return fragment;
    }

    @Override
    protected final void loadData(boolean refresh) {
        // When offline, the refresh spinner is stopped and no request is made.
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "0");
        // The paging cursor comes from the shared FetchState: id_max is sent only when the end
        // time differs from Long.MIN_VALUE, otherwise the request carries just type=0.
        long max = getDataManager().getEndTime();
        if (max != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(max));
        }

        new GetFavoriteApi().execute(activity, params, null,
                new FavoritesRequestHandler(this, refresh));
    }

    @Override
    protected final int getTitleRes() {
        return Integer.MIN_VALUE;
    }

    @Override
    protected final FeedListType getPostType() {
        return FeedListType.MY_FAVORITES;
    }

    @Override
    protected final View getHeaderView() {
        View headerView = null;
        if (viewEnabled) {
            // Kept in loginBar so onResume can toggle its visibility; it stays null when
            // viewEnabled is false.
            loginBar = new NoLoginHeadView(activity);
            headerView = loginBar;
        }
        return headerView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        args.getLong("user_id", Long.MIN_VALUE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy, so String events reach this fragment for its
        // whole lifetime, not only while it is resumed.
        EventBus.getDefault().register(this, String.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this, String.class);
        super.onDestroy();
    }

    public final void onEventMainThread(String eventCode) {
        // An empty string or any other event string is ignored.
        if (TextUtils.isEmpty(eventCode) || !eventCode.equals("change_user")) {
            return;
        }

        long userId = UserSessionManager.INSTANCE.getUserId();
        // Overwrites the user_id argument with the session's current user and gives the adapter an
        // empty list, so the previous user's likes disappear.
        getArguments().putLong("user_id", userId);
        adapter.setData(true, new ArrayList());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluated on every resume, because the login state can change while another screen is
        // in front.
        int visibility = UserSessionManager.INSTANCE.isLoggedOut() ? View.VISIBLE : View.GONE;
        if (loginBar != null) {
            loginBar.setVisibility(visibility);
        }
        adapter.notifyDataSetChanged();
    }
}
