/*
 * Feeds the post screen's shared sections list to a list of text rows, reading the list on each
 * call so rows follow edits made elsewhere. The adapter is also the click listener of every row it
 * inflates. A click finds its section through the position stored in the row's tag and opens the
 * section text editor for it.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.CourseSection;

/**
 * One row per section. Tapping a row edits its text in CourseSectionActivity; the request code
 * carries the 1-based section number above the low 12 bits of 1027.
 */
final class CourseSectionAdapter extends BaseAdapter implements View.OnClickListener {
    private CoursePostActivity activity;

    CourseSectionAdapter(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.sections.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        // Only newly inflated rows get the listener; a recycled row already has this adapter
        // attached.
        if (view == null) {
            view = (TextView) LayoutInflater.from(activity).inflate(R.layout.activity_content_item, parent, false);
            view.setOnClickListener(this);
        }
        CourseSection section = activity.sections.get(position);
        // An empty section shows a 1-based placeholder instead of blank text, e.g. position 0 with
        // no content reads "段落 1".
        view.setText(TextUtils.isEmpty(section.mContent) ? "段落 " + (position + 1) : section.mContent);
        // The tag is reset on every bind because a recycled row may have belonged to another
        // position.
        view.setTag(position);
        return view;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Intent intent = new Intent(activity, CourseSectionActivity.class);
        intent.putExtra("KEY_TYPE", 2);
        intent.putExtra("sectionData", activity.sections.get(position).mContent);
        // Worked case: position 2 gives (3 << 12) | 1027 = 12288 + 1027 = 13315. Since 1027 is
        // below 4096, the low 12 bits keep it intact and the section number sits cleanly above
        // them.
        activity.startActivityForResult(intent, ((position + 1) << 12) | 1027);
    }
}
