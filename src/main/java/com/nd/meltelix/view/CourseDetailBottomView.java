package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

/**
 * Bottom bar of a course page; the whole bar is the "write a comment" button.
 */
public final class CourseDetailBottomView extends RelativeLayout {

    public CourseDetailBottomView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_course_detail_bottom, this, true);
    }
}
