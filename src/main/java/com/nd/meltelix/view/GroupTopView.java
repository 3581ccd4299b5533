/*
 * Header view for a group page. It shows the group name, a fixed "related posts" label and a
 * participants strip. The strip is loaded only when the participant total is positive; the divider
 * line is shown on every bind.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.fragment.MarkType;
import com.nd.meltelix.util.AppUtils;

@SuppressLint("NewApi")
public final class GroupTopView extends LinearLayout {

    private TextView mNameView;
    private TextView mTotalView;
    private View mLineView;
    private CanYuListView mCanYuListView;

    public GroupTopView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_group_top, this, true);

        mNameView = (TextView) root.findViewById(R.id.name);
        mLineView = root.findViewById(R.id.line);
        mCanYuListView = (CanYuListView) root.findViewById(R.id.canyulistview);
        mTotalView = (TextView) root.findViewById(R.id.total1);
    }

    public final void bind(Activity activity, GroupInfo info, CanYuUserInfoTotal total) {
        // info must be non-null, because its name and, for the strip, its id are read without a
        // check.
        AppUtils.setTextIfNotEmpty(mNameView, info.getGroupName());
        mTotalView.setText("相关帖子");
        // A null total, or a total of 0 or less, hides the strip instead of loading it. For
        // example, a total of 3 shows the strip and loads participants for the group id, tagged
        // MarkType.GROUP.
        if (total != null && total.getTotal() > 0) {
            mCanYuListView.setVisibility(View.VISIBLE);
            mCanYuListView.loadParticipants(activity, total, info.getGroupId(), MarkType.GROUP);
        } else {
            mCanYuListView.setVisibility(View.GONE);
        }
        mLineView.setVisibility(View.VISIBLE);
    }

}
