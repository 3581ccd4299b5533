/*
 * Click handler that checks the course form in a fixed order and shows a toast for the first
 * missing piece. When every check passes, it stores the title and clones of the topic and the
 * sections as the activity's draft.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.data.structure.CourseSection;
import com.nd.meltelix.data.type.PostAction;

import java.util.ArrayList;

/**
 * Publish or preview: the course must have a title, a cover, a series and no empty last section;
 * a complete course is kept as the draft.
 */
final class CoursePostActionListener implements View.OnClickListener {
    private CoursePostActivity activity;
    private final PostAction action;

    CoursePostActionListener(CoursePostActivity activity, PostAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.titleInput.getText().toString().trim();
        int size = activity.sections.size();
        String tip = null;
        if (TextUtils.isEmpty(title)) {
            tip = "请输入课程标题";
        } else if (activity.topic.topicImage == null) {
            tip = "请选择课程封面";
        } else if (TextUtils.isEmpty(activity.topic.topicSeries)) {
            tip = "请选择系列";
        } else if (size == 0 || TextUtils.isEmpty(activity.sections.get(size - 1).mContent)) {
            tip = CoursePostActivity.incompleteSectionTip(size);
        }
        if (tip != null) {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.topic.topicName = title;
        activity.draftTitle = title;
        // Clones keep the draft apart from later edits to the topic and sections in the form.
        activity.draftTopic = activity.topic.clone();
        activity.draftSections = new ArrayList<CourseSection>();
        for (CourseSection section : activity.sections) {
            activity.draftSections.add(section.clone());
        }
    }
}
