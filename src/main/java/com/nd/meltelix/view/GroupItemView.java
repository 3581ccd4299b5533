/*
 * List row that shows a group's name. bind sets the name and makes the whole row clickable with
 * the given listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.GroupInfo;

public final class GroupItemView extends RelativeLayout {

    private TextView mNameView;
    private View mRootView;

    public GroupItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.group_item, this, true);
        // getRootView returns the topmost parent, or the view itself if it has none; in the
        // constructor this view has no parent yet, so the result is this view.
        mRootView = getRootView();
        mNameView = (TextView)root.findViewById(R.id.name);
    }

    public final void bind(GroupInfo info, OnClickListener listener) {
        // A null info leaves the row unchanged, including any listener from an earlier bind.
        if (info != null) {
            mNameView.setText(info.getGroupName());
            mRootView.setOnClickListener(listener);
        }
    }
}
