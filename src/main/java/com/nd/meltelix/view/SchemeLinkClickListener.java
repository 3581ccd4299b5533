/*
 * Opens the in-app web page scheme_task/my_scheme.html in CommonCordovaActivity when the footer's
 * see-all area is tapped, using the activity given at construction.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.activity.CommonCordovaActivity;

final class SchemeLinkClickListener
        implements View.OnClickListener {

    private final Activity activity;

    SchemeLinkClickListener(GardenPlantScheduleFooterView host, Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonCordovaActivity.startUrl(activity, "scheme_task/my_scheme.html");
    }
}
