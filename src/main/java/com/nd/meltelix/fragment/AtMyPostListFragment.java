package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.TopicMentionMeRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.enums.FeedListType;

import java.util.HashMap;
import java.util.Map;

public final class AtMyPostListFragment extends PostListFragment2 {

    @Override
    protected final void loadData(boolean releaseToRefresh) {
        try {
            FetchState pageInfo = getDataManager();
            long endTime = pageInfo.getEndTime();
            PostListCallback callback = new PostListCallback(this, activity,
                    "at_my_post", endTime, releaseToRefresh);

            // Same value as endTime. Long.MIN_VALUE means no page is loaded yet, so id_max is left
            // out.
            final long maxId = pageInfo.getEndTime();
            Map<String, String> params = new HashMap<String, String>();
            if (maxId != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(maxId));
            }
            new TopicMentionMeRequest().execute(activity, params, null,
                    new JsonResponseHandler(callback));
        } catch (Exception e) {
            // On any failure the pull indicator is ended so the list does not stay refreshing.
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected final int getTitleRes() {
        return Integer.MIN_VALUE;
    }

    @Override
    protected final FeedListType getPostType() {
        return FeedListType.AT_MY_POST;
    }
}
