/*
 * Pull-to-refresh handler of the comments list: each pull calls loadComments with false, so
 * CourseCommentLoadCallback puts the older page in front without clearing the list or scrolling.
 */
package com.nd.meltelix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉加载更早的评论
 */
final class CourseCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private CourseCommentActivity activity;

    CourseCommentRefreshListener(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadComments(false);
    }
}
