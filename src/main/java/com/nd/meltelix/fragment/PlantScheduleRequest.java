/*
 * Bridges the schedule page reply to PlantScheduleMoreFragment. On success, the beans and the long
 * value from the reply go to handleResponseAt, then the gate is told to finish; hideLoading counts
 * the gate down.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.d.garden.SchemeMarkPageCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;

import java.util.List;

/**
 * Handles one page of schedules for PlantScheduleMoreFragment. The refresh flag goes to
 * handleResponseAt unchanged, and every outcome releases the gate.
 */
final class PlantScheduleRequest extends SchemeMarkPageCallback
{

    private PlantScheduleRequest(PlantScheduleMoreFragment plantschedulemorefragment, Context context, int i, CountdownGate countdowngate, boolean flag)
    {
        // The priority is fixed to NETWORK_PRIORITY here, unlike the plant callbacks, which take
        // it from their caller.
        super(context, i, RequestPriority.NETWORK_PRIORITY);
        fragment = plantschedulemorefragment;
        callback = countdowngate;
        refresh = flag;
    }

    PlantScheduleRequest(PlantScheduleMoreFragment plantschedulemorefragment, Context context, int i, CountdownGate countdowngate, boolean flag, byte byte0)
    {
        this(plantschedulemorefragment, context, i, countdowngate, flag);
    }

    @Override
    public final void hideLoading()
    {
        callback.countDown();
    }

    @Override
    public final void onFailure(HttpResult httpresult)
    {
        // A failure passes nothing to the fragment, so its schedules stay as they are.
        callback.tryFinish();
    }

    @Override
    protected final void onSchemeLoaded(List<GardenScheBean> list, long l)
    {
        // handleResponseAt runs before tryFinish, so anything reacting to the finished gate sees
        // the new page.
        fragment.handleResponseAt(refresh, l, list);
        callback.tryFinish();
    }

    private final CountdownGate callback;
    private PlantScheduleMoreFragment fragment;
    private final boolean refresh;
}
