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
     * Pull down resets the comment paging, then reloads everything. Pull up only loads the next
     * comment page.
     */
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        SinglePostDetailActivity.resetCommentPaging(activity);
        SinglePostDetailActivity.refreshPost(activity, true);
    }

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        SinglePostDetailActivity.refreshPost(activity, false);
    }
}
