/*
 * Handles the post request for SinglePostDetailActivity. A loaded post is cached in
 * UserSessionManager under the activity's postId, and its praise and comment counts are copied
 * into the adapter. On every path other than a free share, the gate is counted down before
 * tryFinish is called.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.api.request.PostCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.CountdownGate;

/**
 * Every outcome must reach the gate. Failure and a null post count down here; a free share hands
 * that to requestFreeShare.
 */
final class SinglePostLoadCallback extends PostCallback {
    private final CountdownGate loader;

    private SinglePostDetailActivity activity;

    SinglePostLoadCallback(SinglePostDetailActivity activity, CountdownGate loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onFailure(HttpResult result) {
        // A null post makes SinglePostDataListener.onFinished show the not-found toast instead of
        // binding the bottom bar.
        activity.adapter.post = null;
        loader.countDown();
        loader.tryFinish();
    }

    @Override
    protected void onPostLoaded(Post post) {
        if (post != null) {
            UserSessionManager.INSTANCE.putPost(activity.postId, post);
            final int mojiCount = post.getPraiseCount();
            final int replyCount = post.getCommentCount();
            activity.adapter.post = post;
            // sortType receives the praise count here, and SinglePostDataListener writes it back
            // with setPraiseCount.
            activity.adapter.sortType = mojiCount;
            activity.adapter.headerCount = replyCount;
            // 如为分享，需要载入分享内容
            if (post.getPostType() == PostType.FREE_SHARE) {
                // The gate is not counted down on this path; requestFreeShare receives it and
                // takes over reporting for this load.
                SinglePostDetailActivity.requestFreeShare(activity, loader);
            }
            // 非分享直接通知完成
            else {
                // The count is reduced before the finish attempt, so tryFinish sees this load as
                // done.
                loader.countDown();
                loader.tryFinish();
            }
        } else {
            activity.adapter.post = null;
            loader.countDown();
            loader.tryFinish();
        }
    }
}
