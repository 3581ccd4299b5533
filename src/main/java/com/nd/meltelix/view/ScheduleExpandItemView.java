/*
 * Shows one expanded schedule entry for a single plant and one care behavior: an optional behavior
 * icon, the plant name, a task line built from the CareAction label, an action button and an
 * optional divider. bind maps the behavior code through CareAction.fromCode, sets every part again
 * on each call, and wires the action area to a new ScheduleExpandClickListener. A null plant hides
 * the whole entry.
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
import com.nd.meltelix.data.structure.GardenDatetaskPlantData;
import com.nd.meltelix.util.AppUtils;

public final class ScheduleExpandItemView
        extends LinearLayout {

    public ScheduleExpandItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.listitem_garden_plant_schedule_item_expend,
                this, true);
        mPlantIcon = (ImageView) mContentView.findViewById(R.id.iv_behavior_icon);
        mPlantName = (TextView) mContentView.findViewById(R.id.tv_plant_name);
        mPlantTodo = (TextView) mContentView.findViewById(R.id.tv_plant_todo_desc);
        mAccess = mContentView.findViewById(R.id.rl_plant_todo_action_area);
        mDesc = (TextView) mContentView.findViewById(R.id.tv_plant_todo_action);
        mSplitLine = mContentView.findViewById(R.id.v_sp_line);

        // Clears any click listener on the root content view, so only the action area reacts to
        // taps.
        mContentView.setOnClickListener(null);
        // The icon is kept in its selected state from construction on, so its drawable shows that
        // variant.
        mPlantIcon.setSelected(true);

        // The divider starts hidden until bind asks for it.
        mSplitLine.setVisibility(GONE);
    }

    private View mContentView;
    private TextView mPlantName;
    private TextView mPlantTodo;
    private TextView mDesc;
    private ImageView mPlantIcon;

    private View mAccess;

    private View mSplitLine;

    public void bind(GardenDatetaskPlantData value, int behavior,
                     boolean placeholderIcon, boolean line,
                     OnScheduleActionListener listener) {
        // Returning early leaves the old click listener on the action area, but the hidden entry
        // cannot be tapped.
        if (value == null) {
            mContentView.setVisibility(GONE);
            return;
        }

        mContentView.setVisibility(VISIBLE);

        // The same behavior code chooses the icon and the task label here and is passed back to
        // the listener on tap.
        CareAction action = CareAction.fromCode(behavior);
        // INVISIBLE rather than GONE keeps the icon's space, so entries with and without icons
        // stay aligned.
        if (placeholderIcon) {
            mPlantIcon.setVisibility(VISIBLE);
            mPlantIcon.setImageResource(action.iconRes);
        } else {
            mPlantIcon.setVisibility(INVISIBLE);
        }
        String name = value.name;
        // AppUtils.setTextIfNotEmpty takes the raw name, so what happens for an empty name is
        // decided there.
        AppUtils.setTextIfNotEmpty(mPlantName, name);
        String todo = "求" + action.label;
        AppUtils.setTextIfNotEmpty(mPlantTodo, todo);
        // The button label depends on whether the plant's task is already finished.
        if (value.isfinish()) {
            mDesc.setText("记一笔");
        } else {
            mDesc.setText("完成");
        }
        // A new listener is made on each bind so that a recycled view reports the plant it now
        // shows.
        mAccess.setOnClickListener(new ScheduleExpandClickListener(this, listener, behavior, value));

        if (line) {
            mSplitLine.setVisibility(VISIBLE);
        } else {
            mSplitLine.setVisibility(GONE);
        }
    }

}
