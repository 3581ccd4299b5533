/*
 * Lists posts from followed topics. loadData takes the end time from the fetch state, sends it as
 * id_max on a TopicTimelineRequest, and lets MyFollowCallback deliver the page to handleResponse.
 * Between onCreate and onDestroy the fragment is registered on the default EventBus for String
 * events, and a change_user event schedules StopRefreshRunnable2 250 ms later. If setting up the
 * request throws, the refresh is completed at once.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.api.request.TopicTimelineRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public final class MyFollowFragment extends PostListFragment2 {

    @Override
    protected final void loadData(boolean refresh) {
        do {
            try {
                // Initialize a callback.
                final FetchState state = getDataManager();
                // The same end time is passed to the callback as its expiry date and sent below as
                // id_max.
                final long start = state.getEndTime();
                final MyFollowCallback callback = new MyFollowCallback(this, activity, "my_follow", start, RequestPriority.NETWORK_PRIORITY, refresh);

                // Request my attention.

                FragmentActivity activity = this.activity;
                Map<String, String> param = new HashMap<String, String>();
                long end = state.getEndTime();

                // Long.MIN_VALUE means no end time is known yet, so the first request carries no
                // id_max.
                if(end != Long.MIN_VALUE) {
                    param.put("id_max", String.valueOf(end));
                }

                final TopicTimelineRequest post = new TopicTimelineRequest();
                JsonResponseHandler handler = new JsonResponseHandler(callback);
                post.execute(activity, param, null, handler);

                // Finish.
                return;
            } catch (Exception e) {
                break;
            }
        } while (false);

        // This is reached only when an exception broke out of the setup above.
        refreshListView.onRefreshComplete();
    }

    @Override
    protected final int getTitleRes() {
        // No title resource is given; Integer.MIN_VALUE is returned in its place.
        return Integer.MIN_VALUE;
    }

    @Override
    protected final FeedListType getPostType() {
        return FeedListType.MY_FOLLOW;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration covers String events only, and it is paired with the unregister in
        // onDestroy, because EventBus keeps a reference to every registered subscriber.
        EventBus.getDefault().register(this, String.class, new Class[0]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this, new Class[]{ String.class });
    }

    /**
     * EventBus calls this on the main thread for each posted String, and every name except
     * change_user is ignored.
     */
    public final void onEventMainThread(String eventName) {
        if ("change_user".equals(eventName)) {
            // Refresh.
            refreshListView.postDelayed(new StopRefreshRunnable2(this), 250);
        }
    }
}
