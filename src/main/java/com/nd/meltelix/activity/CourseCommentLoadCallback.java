package com.nd.meltelix.activity;

import com.nd.meltelix.api.request.TopLevelReplyListCallback;
import com.nd.meltelix.data.structure.TopLevelPostReply;

import java.util.Collections;
import java.util.List;

/**
 * Pages come newest first; the list shows them oldest first, so each page goes on top of the
 * earlier ones. With setLast the list is replaced and scrolled to the newest comment.
 */
final class CourseCommentLoadCallback extends TopLevelReplyListCallback {
    private CourseCommentActivity activity;
    private final boolean setLast;

    CourseCommentLoadCallback(CourseCommentActivity activity, boolean setLast) {
        this.activity = activity;
        this.setLast = setLast;
    }

    @Override
    protected void onRepliesLoaded(List<TopLevelPostReply> replies, long idmin, int total) {
        if (setLast) {
            activity.comments.clear();
        }
        Collections.reverse(replies);
        activity.comments.addAll(0, replies);
        activity.postCursor.setEndTime(idmin);
        activity.adapter.notifyDataSetChanged();
        if (setLast) {
            activity.scrollToBottom();
        }
    }

    @Override
    public void hideLoading() {
        activity.listView.onRefreshComplete();
    }
}
