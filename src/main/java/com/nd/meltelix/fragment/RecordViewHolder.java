/*
 * Holds the child views of one share record row. ShareRecordAdapter.getView fills it once per new
 * row and stores it as the row's tag, so recycled rows skip findViewById.
 */
package com.nd.meltelix.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RecordViewHolder
{
    public TextView dateView;
    public ImageView selectView;
    public RelativeLayout contentLayout;
    public TextView contentView;
    public RelativeLayout photoLayout;
    public TextView imageCountView;
    public ImageView statusView;
    public ImageView photoView;
    public LinearLayout behaviorContainer;

    RecordViewHolder(GardenShareChooseRecordListFragment fragment) {
    }
}
