/*
 * Connects the conversation list's pull-to-refresh gestures to the talk fragment. Pulling down
 * calls the host's loadData(false). Pulling up has an empty handler and starts no request.
 */
package com.nd.meltelix.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class TalkRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private PrivateMessageTalkFragment host;

    TalkRefreshListener(PrivateMessageTalkFragment host) {
        this.host = host;
    }

    /**
     * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
     */
    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The false argument is passed through unchanged to the host.
        host.loadData(false);
    }

    /**
     * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
