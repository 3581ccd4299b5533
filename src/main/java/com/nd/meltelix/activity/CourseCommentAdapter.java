/*
 * Adapter backed by the activity's comments list, which CourseCommentLoadCallback keeps oldest
 * first; each row is a CommentItemView built with true and filled by bindReply.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommentItemView;

/**
 * One CommentItemView per comment of the course.
 */
final class CourseCommentAdapter extends BaseAdapter {
    private CourseCommentActivity activity;

    CourseCommentAdapter(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemView itemView = convertView instanceof CommentItemView
                ? (CommentItemView) convertView : new CommentItemView(activity, true);
        // Long.MIN_VALUE and null are passed as bindReply's second and fourth arguments, and a new
        // elapsed-time formatter is built for every row.
        itemView.bindReply(activity, Long.MIN_VALUE, activity.comments.get(position), null,
                ViewUtil.createElapsedTimeFormatter());
        return itemView;
    }
}
