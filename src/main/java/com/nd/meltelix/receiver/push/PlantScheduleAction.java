/*
 * Handles the plant-schedule push. Tapping the notification starts the main activity on the
 * "homepage" tab. After a delay, PlantScheduleHandler then posts an EventBus event on the main
 * looper.
 */
package com.nd.meltelix.receiver.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.util.AppUtils2;

import org.json.JSONObject;

/**
 * {@link NotificationType#PLANT_SCHEDULE}.
 *
 * 消息栏通知点开后, 打开首页tab
 */
public final class PlantScheduleAction extends NotificationAction {
    private int typeCode;
    private NotificationType type;
    private int taskType;
    private String taskDate;
    private long plantId;

    /**
     * Each key is read separately, so missing keys leave zero or null; the task fields are only
     * shown by toString.
     */
    public PlantScheduleAction(JSONObject jObject) {
        try {
            typeCode = jObject.getInt("type");
        } catch (Exception ignored) {}
        try {
            taskType = jObject.getInt("tasktype");
        } catch (Exception ignored) {}
        try {
            taskDate = jObject.getString("taskdate");
        } catch (Exception ignored) {}
        try {
            plantId = jObject.getLong("plantid");
        } catch (Exception ignored) {}
    }

    @Override
    public final NotificationType getType() {
        // Resolved lazily and cached; when built by parseAction, typeCode is 7, giving
        // PLANT_SCHEDULE.
        if (type == null) {
            type = NotificationType.fromCode(typeCode);
        }
        return type;
    }

    @Override
    public final void openMainActivity(Context context) {
        // Waits 500 ms if the app is already in the foreground and 1200 ms otherwise before
        // posting the event; the activity is started first in both cases.
        long delay;
        if (AppUtils2.isAppInForeground(context)) {
            delay = 500;
        } else {
            delay = 1200;
        }
        Intent intent = new Intent(context, MelteLixMainActivity.class);
        intent.putExtra("key_current_tab", "homepage");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        Handler handler = new PlantScheduleHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public final String toString() {
        return "mType=" + typeCode +
                ",mTasktype=" + taskType +
                ",mTaskdate=" + taskDate +
                ",mPlantid=" + plantId;
    }
}
