/*
 * Lists praise received by the current user through PraiseToMeRequest, shown with
 * PostListAdapter2. Paging sends id_max from the FetchState end time, and PraiseCallback gets the
 * refresh flag. Without a network, the refresh indicator is stopped and nothing is requested.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.PraiseToMeRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public class PraiseFragment extends BaseUserListFragment {

    @Override
    protected final DataAdapter createAdapter() {
        return new PostListAdapter2(activity, this);
    }

    @Override
    protected final int getTitleRes() {
        // Returns Integer.MIN_VALUE rather than a string resource id.
        return Integer.MIN_VALUE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A divider height of zero removes the gaps between rows.
        super.onActivityCreated(savedInstanceState);
        ((ListView) refreshListView.getRefreshableView()).setDividerHeight(0);
    }

    @Override
    protected final void loadData(boolean refresh) {

        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        FetchState fetchState = getDataManager();

        long endTime = fetchState.getEndTime();
        // The first page sends no id_max, because the end time is still Long.MIN_VALUE.
        if (endTime != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(endTime));
        }

        PraiseToMeRequest request = new PraiseToMeRequest();

        request.execute(activity, params, null, new PraiseCallback(this, refresh));

    }
}
