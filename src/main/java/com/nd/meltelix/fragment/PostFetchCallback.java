/*
 * Gate listener that fetches one page of a typed post list for the follow fragment; the
 * HomePageFollowPostCallback it builds receives the result and carries the gate, cursor and
 * refresh flag.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.d.garden.BaikePageRequest;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class PostFetchCallback implements GateListener {
    private boolean isRefresh;
    private FetchState cursor;
    private String typeName;
    private HomePageFollowPostListFragment fragment;

    public PostFetchCallback(HomePageFollowPostListFragment fragment, boolean isRefresh, String typeName,
                             FetchState paging) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.typeName = typeName;
        this.cursor = paging;
    }

    @Override
    public final void onGateChanged(final CountdownGate gate) {
        try {
            int page;
            long updateDate;
            int size;
            // Without a cursor the request asks for page 1 with Long.MIN_VALUE as update date and
            // size -1; with one it uses the cursor's version as page, its start time, and size 20.
            if (cursor == null) {
                page = 1;
                updateDate = Long.MIN_VALUE;
                size = -1;
            } else {
                page = cursor.getVersion();
                updateDate = cursor.getStartTime();
                size = 20;
            }

            HomePageFollowPostCallback callback = new HomePageFollowPostCallback(fragment, fragment.activity,
                    typeName,
                    page, gate, cursor, isRefresh);
            BaikePageRequest.fetchPage(fragment.activity, typeName, page, size, updateDate,
                    callback);
        } catch (Exception e) {
            // If building or sending the request throws, the gate is counted down and asked to
            // finish.
            gate.countDown();
            gate.tryFinish();
        }
    }
}
