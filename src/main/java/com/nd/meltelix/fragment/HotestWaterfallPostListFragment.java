/*
 * Feeds the waterfall list of hot posts. loadData sends the paging version as the "page" parameter
 * through HotTopicRequest and gives HotestWaterfallRequestCallback the same version and isReload.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.api.request.HotTopicRequest;
import com.nd.meltelix.contact.JsonResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 水流帖子
 * 
 */
public class HotestWaterfallPostListFragment extends ProfileListFragment {
    @Override
    protected final void loadData(boolean isReload) {
        try {
            FetchState state = getDataManager();
            HotestWaterfallRequestCallback callback = new HotestWaterfallRequestCallback(
                    this, activity, "HotestWaterfall",
                    state.getVersion(), isReload);
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", String.valueOf(state.getVersion()));
            HotTopicRequest request = new HotTopicRequest();
            request.execute(activity, params, null, new JsonResponseHandler(callback));
        } catch (Exception e) {
            // Any exception while building or sending the request schedules
            // HotestWaterfallRefreshTask2 on the refresh view after 250 ms.
            refreshView.postDelayed(new HotestWaterfallRefreshTask2(this), 250);
        }
    }
    
    @Override
    protected final FeedListType getListType() {
        return FeedListType.HOTEST_POST_LIST;
    }
}
