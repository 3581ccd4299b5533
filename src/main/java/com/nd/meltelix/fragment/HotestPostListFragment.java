/*
 * Loads the hot topic list with HotTopicRequest. When they are set, the fetch state's end time is
 * sent as id_max and its label as version. Results go to HotestPostResponseHandler along with
 * isReload.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.HotTopicRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public class HotestPostListFragment extends BaseUserListFragment {
	@Override
    protected final void loadData(boolean isReload) {
        boolean isNetworkAvailable = ViewUtil.checkNetwork(activity);
        if (!isNetworkAvailable) {
            refreshListView.onRefreshComplete();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        FetchState state = getDataManager();
        long id_max = state.getEndTime();
        // Long.MIN_VALUE means there is no end time yet, so the first request leaves out id_max.
        if (id_max != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(id_max));
        }
        String version = state.getLabel();
        if (!TextUtils.isEmpty(version)) {
            params.put("version", version);
        }
        HotTopicRequest request = new HotTopicRequest();
        request.execute(activity, params, null, new HotestPostResponseHandler(this, isReload));
    }

    @Override
    protected final int getTitleRes() {
        return R.string.hot;
    }
}
