/*
 * Lists the users who praised one post, whose id comes from the "post_id" extra and is 0 when the
 * extra is missing. Each load asks PraisorsRequest for 20 users of the page given by
 * FetchState.getVersion(), and PraiseListCallback receives the answer. The follow button is hidden
 * on every row.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.PraisorsRequest;
import com.nd.meltelix.util.ViewUtil;

/**
 * 点赞用户列表界面
 */
public class PraiseListFragment extends BaseUserTabFragment {

    private long postId = 0;

    @Override
    protected final boolean isFollowButtonVisible() {
        // Returning false hides the follow button on every row of this list.
        return false;
    }

    @Override
    protected final void loadData(boolean refresh) {
        // Only sends a request when a network is available; otherwise this method does nothing.
        if (ViewUtil.checkNetwork(activity)) {
            FetchState fetchState = getDataManager();
            int pageNo = fetchState.getVersion();
            PraiseListCallback callback = new PraiseListCallback(this, refresh);

            PraisorsRequest.requestPraisors(activity,
                    postId, pageNo, 20, callback);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getHostIntent();
        if (intent != null) {
            // postId stays 0 when the extra is missing.
            postId = intent.getLongExtra("post_id", 0);
        } else {
            postId = 0;
        }
    }
}
