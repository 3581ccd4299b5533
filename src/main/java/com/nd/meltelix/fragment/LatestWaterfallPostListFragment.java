package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.GetFollowSquareRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.enums.FeedListType;

import java.util.HashMap;
import java.util.Map;

/**
 * Post list fed by GetFollowSquareRequest, reported as FeedListType.LATEST_POST_LIST.
 */
public class LatestWaterfallPostListFragment extends ProfileListFragment {

    @Override
    protected final void loadData(boolean releaseToRefresh) {
        try {
            FetchState pageInfo = getDataManager();
            long endTime = pageInfo.getEndTime();
            LatestWaterfallCallback callback = new LatestWaterfallCallback(this, activity,
                    "LatestWaterfall", endTime, releaseToRefresh);
            // Same value as endTime. Long.MIN_VALUE means no page is loaded yet, so the first
            // request goes out without id_max.
            final long maxId = pageInfo.getEndTime();
            Map<String, String> params = new HashMap<String, String>();
            if (maxId != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(maxId));
            }
            new GetFollowSquareRequest().execute(activity, params, null,
                    new JsonResponseHandler(callback));
        } catch (Exception e) {
            // A failed request setup is not thrown; LatestRefreshTask is posted to the list view
            // 250 ms later instead.
            refreshView.postDelayed(new LatestRefreshTask(this), 250L);
        }
    }

    @Override
    protected final FeedListType getListType() {
        return FeedListType.LATEST_POST_LIST;
    }
}
