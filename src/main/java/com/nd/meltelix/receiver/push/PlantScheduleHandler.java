/*
 * Main-looper handler that posts the string event goto_garden_on_receive_jpush_schedule to the
 * default EventBus; the action passed to its constructor is not stored.
 */
package com.nd.meltelix.receiver.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import de.greenrobot.event.EventBus;

final class PlantScheduleHandler extends Handler {
    PlantScheduleHandler(PlantScheduleAction action, Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        EventBus.getDefault().post("goto_garden_on_receive_jpush_schedule");
    }
}
