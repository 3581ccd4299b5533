/*
 * Renders the schedule list footer: a see-all area that opens the scheme page, and a complete-all
 * area. bindFooter scans the task list to choose between an active state, which shows a clickable
 * button wired to OnFooterCompleteListener, and a done state, which shows a gray, unclickable
 * label. Each bindFooter call sets the listeners and look again, so the footer can be rebound when
 * the data changes.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.data.structure.GardenDatetaskPlantData;

import java.util.List;

public final class GardenPlantScheduleFooterView
        extends LinearLayout {

    public GardenPlantScheduleFooterView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.listitem_garden_plant_schedule_footer,
                this, true);
        mSeeAllButton = mContentView.findViewById(R.id.rl_see_all_area);
        mCompleteAll = mContentView.findViewById(R.id.rl_plant_todo_all_completed_area);
        mCompleteText = (TextView) mContentView.findViewById(R.id.tv_all_completed);

        // Clears any click listener on the root content view, so only the two inner areas react to
        // taps.
        mContentView.setOnClickListener(null);
    }

    private View mContentView;

    private View mSeeAllButton;

    private View mCompleteAll;

    private TextView mCompleteText;

    public void bindFooter(Activity activity, List<GardenDatetaskData> datas, OnFooterCompleteListener listener) {
        // Sets a new SchemeLinkClickListener on each bind, so the see-all area uses the latest
        // activity.
        mSeeAllButton.setOnClickListener(new SchemeLinkClickListener(this, activity));

        // show the "complete all" action while any plant task is still unfinished
        boolean isShow = false;
        if (datas != null) {
            // The labeled break leaves both loops at the first unfinished plant; null tasks, null
            // plant lists and null plants are skipped and never count as unfinished.
            outer:
            for (GardenDatetaskData data : datas) {
                if (data == null || data.plants == null) {
                    continue;
                }

                for (GardenDatetaskPlantData plant : data.plants) {
                    if (plant != null && !plant.isfinish()) {
                        isShow = true;
                        break outer;
                    }
                }
            }
        }

        // A null or empty list, or one with only finished plants, falls into the else branch and
        // shows the done state.
        if (isShow) {
            mCompleteText.setText("全部完成");
            mCompleteText.setBackgroundResource(R.drawable.sl_garden_option_action_complete);
            mCompleteAll.setClickable(true);
            mCompleteAll.setOnClickListener(new FooterCompleteClickListener(this, listener));
        } else {
            mCompleteText.setText("都完成啦！");
            mCompleteText.setBackgroundColor(Color.LTGRAY);
            // Turning off clickability and clearing the listener together stops a tap from
            // reaching a listener left over from an earlier active bind.
            mCompleteAll.setClickable(false);
            mCompleteAll.setOnClickListener(null);
        }
    }

}
