/*
 * Inflates the schedule list header and keeps its completion-degree view. bindClick must be called
 * to make that view open the finish page through FinishLinkClickListener; before the call, tapping
 * it does nothing.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public final class GardenPlantScheduleHeaderView
        extends LinearLayout {

    public GardenPlantScheduleHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.listitem_garden_plant_schedule_header,
                this, true);
        mCompletionView = contentView.findViewById(R.id.my_completion_degree);
    }

    private View mCompletionView;

    /**
     * Each call replaces the previous listener, so the latest activity is used.
     */
    public void bindClick(Activity activity) {
        mCompletionView.setOnClickListener(new FinishLinkClickListener(this, activity));
    }

}
