/*
 * Opens the in-app web page finish/index.html in CommonCordovaActivity when the header's
 * completion area is tapped, using the activity given at construction.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.activity.CommonCordovaActivity;

final class FinishLinkClickListener
        implements View.OnClickListener {

    private final Activity activity;

    FinishLinkClickListener(GardenPlantScheduleHeaderView host, Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonCordovaActivity.startUrl(activity, "finish/index.html");
    }
}
