package com.nd.meltelix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class PullRefreshListener implements OnRefreshListener2<ListView> {

    private SinglePostDetailActivity activity;

    PullRefreshListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull down calls scheduleListRefresh, then loadReplies(true). Pull up only calls
     * loadReplies(false).
     */
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.scheduleListRefresh();
        activity.loadReplies(true);
    }

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadReplies(false);
    }
}
