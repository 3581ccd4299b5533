/*
 * Pull-to-refresh tab listing the result of GetIdolsRequest for the user id from the user_id
 * argument. Each request carries uid and, once a page has loaded, id_max from the FetchState end
 * time. From onCreate to onDestroy it listens on EventBus for String events. "change_user"
 * switches the tab to the session user and empties the list, and "homepage_list_follow_click"
 * posts a FollowRefreshRunnable after 250 ms.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import com.nd.meltelix.api.request.GetIdolsRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FollowFragment extends BaseUserTabFragment {

    public static Fragment newInstance(long userId) {
        FollowFragment fragment = new FollowFragment();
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
            Map<String, String> extra = new HashMap<String, String>();
            extra.put("uid", String.valueOf(userId));
            // Long.MIN_VALUE means the FetchState has no end time yet, so id_max is left out and
            // the request has no upper id bound.
            long maxId = getDataManager().getEndTime();
            if (maxId != Long.MIN_VALUE) {
                extra.put("id_max", String.valueOf(maxId));
            }
            new GetIdolsRequest().execute(activity, extra, null, new FollowLoadCallback(this, isRefresh));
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
            } else if (event.equals("homepage_list_follow_click")) {
                refreshListView.postDelayed(new FollowRefreshRunnable(this), 250L);
            }
        }
    }
}
