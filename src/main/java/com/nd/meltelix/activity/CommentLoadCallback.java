/*
 * Receives a page of top-level replies for SinglePostDetailActivity, feeds it into the activity's
 * adapter and reports to the CountdownGate it shares with the other loads. Success and failure
 * both ask the gate to finish, while hideLoading is where this request counts the gate down.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.api.request.TopLevelReplyListCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class CommentLoadCallback extends
        TopLevelReplyListCallback {
    private final CountdownGate loader;
    private final boolean refresh;

    private SinglePostDetailActivity activity;

    CommentLoadCallback(SinglePostDetailActivity activity, boolean refresh, CountdownGate loader) {
        this.activity = activity;
        this.refresh = refresh;
        this.loader = loader;
    }

    @Override
    protected void onRepliesLoaded(List<TopLevelPostReply> comments, long cursor,
            int totalCount) {
        // totalCount is stored before addReplies runs; SinglePostDataListener later copies
        // headerCount onto the post as its comment count.
        activity.adapter.headerCount = totalCount;
        // refresh is fixed at construction and tells addReplies which kind of load this is.
        SinglePostDetailAdapter.addReplies(activity.adapter, refresh, true,
                comments, cursor);
        loader.tryFinish();
    }

    @Override
    public void onFailure(HttpResult result) {
        loader.tryFinish();
    }

    @Override
    public void hideLoading() {
        loader.countDown();
    }
}
