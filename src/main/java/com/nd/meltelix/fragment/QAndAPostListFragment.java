/*
 * Q&A post list: each load asks GetFollowSquareRequest for posts of the Q&A type and passes the
 * reply, with the refresh flag, to QAndAPostListResponseHandler.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.GetFollowSquareRequest;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Q&A帖子列表
 */
public class QAndAPostListFragment extends BaseUserListFragment {
    @Override
    protected final void loadData(boolean refresh) {
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("typeid", String.valueOf(PostType.Q_AND_A.getValue()));

        // Long.MIN_VALUE means no end time is stored yet, so the first request omits id_max; after
        // that, the stored end time is sent as id_max.
        long idMax = getDataManager().getEndTime();
        if (idMax != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(idMax));
        }

        new GetFollowSquareRequest().execute(activity, params, null,
                new QAndAPostListResponseHandler(this, refresh));
    }

    @Override
    protected final int getTitleRes() {
        return R.string.q_and_a;
    }
}
