/*
 * Searches topics by the "search_text" keyword through SearchTopicApi and shows the results as a
 * user-style list. Paging uses id_max taken from the FetchState end time. Without a network
 * connection, only the refresh indicator is stopped.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.SearchTopicApi;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public class PostSearchFragment extends BaseUserListFragment {

    private String searchText = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getHostIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, so the "" default only holds
            // when there is no intent.
            searchText = intent.getStringExtra("search_text");
        } else {
            searchText = "";
        }
    }

    @Override
    protected final int getTitleRes()
    {
        return R.string.search_result;
    }

    @Override
    protected final void loadData(boolean refresh) {
        if (ViewUtil.checkNetwork(activity)) {
            FetchState fetchState = getDataManager();
            PostSearchCallback callback = new PostSearchCallback(this, refresh);

            Map<String, String> params = new HashMap<String, String>();
            params.put("keyword", searchText);
            long endTime = fetchState.getEndTime();
            // The first search sends no id_max, because the end time is still Long.MIN_VALUE;
            // later loads send the stored end time, for example "5120".
            if (endTime != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(endTime));
            }

            new SearchTopicApi().execute(activity, params, null, new JsonResponseHandler(callback));
        } else {
            // Without a network the refresh is still marked complete, so the pull indicator does
            // not hang.
            refreshListView.onRefreshComplete();
        }
    }
}
