/*
 * Pull-to-refresh tab listing the result of GetFansRequest for the user id from the user_id
 * argument, using the shared FetchState. From onCreate to onDestroy it listens on EventBus for
 * String events. "change_user" switches the tab to the session user and empties the list, and
 * "homepage_list_fans_click" posts a FansRefreshRunnable after 250 ms.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import com.nd.meltelix.api.request.GetFansRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;

public class FansFragment extends BaseUserTabFragment {

    public static Fragment newInstance(long userId) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final void loadData(final boolean isRefresh) {
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();

        } else {
            // The base class's FetchState is passed so the request can use its paging state.
            GetFansRequest.fetchFans(activity, getDataManager(), userId, new FansLoadCallback(this, isRefresh));
        }
    }

    @Override
    protected final boolean isHeaderVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered in onCreate rather than onStart, so events still arrive while the tab is off
        // screen, until onDestroy.
        EventBus.getDefault().register(this, String.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this, new Class[]{String.class});
        super.onDestroy();
    }

    public void onEventMainThread(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("change_user")) {
                long userId = UserSessionManager.INSTANCE.getUserId();
                // Keeps the user_id argument in step with the userId field, so both name the
                // switched user.
                getArguments().putLong("user_id", userId);
                this.userId = userId;
                // The list is only emptied here; no request for the new user is sent until the
                // next load.
                adapter.setData(true, new ArrayList());
            } else if (event.equals("homepage_list_fans_click")) {
                refreshListView.postDelayed(new FansRefreshRunnable(this), 250L);
            }
        }
    }
}
