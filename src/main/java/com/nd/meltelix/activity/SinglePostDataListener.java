/*
 * Countdown callback that completes the loading of a single post. When the gate finishes, a loaded
 * post gets the comment and praise counts held by the adapter, the bottom bar is bound and shown,
 * and the page size is chosen; with no post, a toast is shown instead. A count change with
 * successAll set schedules a delayed retry. The adapter is refreshed after either branch, and a
 * pending scroll to the comments is triggered once.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.CountdownCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.R;

final class SinglePostDataListener implements CountdownCallback {

    final SinglePostDetailActivity activity;

    SinglePostDataListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public void onCountChanged(boolean successAll) {
        if (successAll) {
            activity.retryLoadDelayed();
        }
    }

    public void onFinished() {
        if (activity.adapter.post != null) {
            // headerCount holds whichever was stored last: the post's own comment count or the
            // reply total from CommentLoadCallback.
            activity.adapter.post.setCommentCount(activity.adapter.headerCount);
            // sortType holds the praise count that SinglePostLoadCallback copied from the post.
            activity.adapter.post.setPraiseCount(activity.adapter.sortType);
            activity.bottomView.bind(activity.activity, null, activity.adapter.post);
            activity.bottomView.setVisibility(View.VISIBLE);
            activity.bottomLineView.setVisibility(View.VISIBLE);
            if (!(activity.adapter.freeShare == null)) {
                // pageSize is set only when a post loaded: 4 with free-share content and 2
                // without.
                activity.pageSize = 4;
            } else {
                activity.pageSize = 2;
            }
        } else {
            final String saying = activity.getString(R.string.load_post_fail_cause_not_exists_or_delete);
            ViewUtil.showToastMessage(activity.activity, saying);
        }
        activity.adapter.notifyDataSetChanged();
        // getAndSet(false) clears the request as it reads it, so the scroll is posted at most once
        // even if onFinished runs again.
        if (activity.autoScrollToComment.getAndSet(false)) {
            activity.listView.postDelayed(new PostScrollRunnable(this), 120);
        }
    }

    public void onFirstCall() {
        // Do nothing
    }
}
