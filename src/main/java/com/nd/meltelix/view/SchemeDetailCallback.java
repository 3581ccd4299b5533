/*
 * Login callback that opens the scheme detail page in CommonCordovaActivity whatever the login
 * result is, appending the schedule's scheme id as the sid query parameter.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.LoginCallback;

final class SchemeDetailCallback extends LoginCallback
{
	private final Activity activity;
	private final GardenScheBean schedule;

	SchemeDetailCallback(ScheduleClickListener scheduleClickListener, Activity activity, GardenScheBean schedule) {
		this.activity = activity;
		this.schedule = schedule;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		CommonCordovaActivity.startUrl(activity, "diary_list/scheme_detail.html?sid=" + schedule.schemeid);
	}
	
}
