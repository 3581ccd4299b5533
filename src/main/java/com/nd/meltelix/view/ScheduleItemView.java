/*
 * Shows a collapsed schedule row that groups a task's plants under one care behavior. bind shows
 * the first plant's name, the plant count and the CareAction label, picks an up or down arrow from
 * the expanded state, and makes the whole row report its index and current state to
 * OnScheduleToggleListener. A null task or a null or empty plant list hides the row.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.util.AppUtils;

public final class ScheduleItemView
        extends LinearLayout {

    public ScheduleItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.listitem_garden_plant_schedule_item,
                this, true);
        mPlantIcon = (ImageView) mContentView.findViewById(R.id.iv_behavior_icon);
        mPlantName = (TextView) mContentView.findViewById(R.id.tv_plant_name);
        mPlantTodo = (TextView) mContentView.findViewById(R.id.tv_plant_todo_desc);
        mAccess = (ImageView) mContentView.findViewById(R.id.image_view_right);

        mContentView.setOnClickListener(null);
        // The icon is kept in its selected state from construction on.
        mPlantIcon.setSelected(true);
    }

    private View mContentView;
    private TextView mPlantName;
    private TextView mPlantTodo;
    private ImageView mPlantIcon;

    private ImageView mAccess;

    public void bind(GardenDatetaskData value, int index, boolean isExpend,
                     OnScheduleToggleListener onChange) {
        // The empty-list check must come first because plants.get(0) below needs at least one
        // entry.
        if (value == null || value.plants == null || value.plants.isEmpty()) {
            mContentView.setVisibility(GONE);
            return;
        }

        mContentView.setVisibility(VISIBLE);
        // The listener captures the state at bind time, so the row must be rebound after a toggle
        // for the next tap to report the new state.
        mContentView.setOnClickListener(new ScheduleItemClickListener(this, onChange, index, isExpend));

        // The pressed icon variant is used here, unlike the expanded entry, which uses iconRes.
        CareAction action = CareAction.fromCode(value.type);
        mPlantIcon.setImageResource(action.pressedIconRes);
        int count = value.plants.size();
        // Only the first plant's name is shown; a null first plant would fail here.
        String name = value.plants.get(0).name;
        AppUtils.setTextIfNotEmpty(mPlantName, name);
        // With 3 plants the text is built from the count 3 and the action label, so the count
        // includes the named plant.
        String todo = "等" + count + "棵植物求" + action.label;
        AppUtils.setTextIfNotEmpty(mPlantTodo, todo);

        if (isExpend) {
            mAccess.setImageResource(R.drawable.icon_arrow_up);
        } else {
            mAccess.setImageResource(R.drawable.icon_arrow_down);
        }
    }

}
