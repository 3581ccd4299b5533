/*
 * Opens a garden schedule's scheme behind a login check. Each click reports an analytics event,
 * then passes a SchemeDetailCallback for the schedule to LoginChecker.checkLogin, with the
 * activity as context.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;

final class ScheduleClickListener implements OnClickListener
{
	private final Activity activity;
	private final GardenScheBean schedule;

	ScheduleClickListener(GardenScheduleItemView owner, Activity activity, GardenScheBean schedule) {
		this.activity = activity;
		this.schedule = schedule;
	}

	@Override
	public final void onClick(View v) {
        AppUtils.reportClickEvent("plan_view2", "查看方案");
        LoginCallback callback = new SchemeDetailCallback(this, activity, schedule);
        LoginChecker.checkLogin((Context) activity, callback);
	}
	
}
