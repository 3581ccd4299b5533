/*
 * Pull-to-refresh handler for the followed-topics list that passes every pull to the static
 * HomeMyConcernTopicActivity.loadTopics with the flag true and keeps no state itself.
 */
package com.nd.meltelix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ConcernRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private HomeMyConcernTopicActivity activity;

    ConcernRefreshListener(HomeMyConcernTopicActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        HomeMyConcernTopicActivity.loadTopics(activity, true);
    }
}
