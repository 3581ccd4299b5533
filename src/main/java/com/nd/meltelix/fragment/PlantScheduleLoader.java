/*
 * When the gate fires, this requests one page of 20 schedule marks, using the version and start
 * time stored in the FetchState. The reply goes to a PlantScheduleRequest that carries the refresh
 * flag and the gate.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;
import com.nd.meltelix.d.garden.SchemeMarkPageRequest;

final class PlantScheduleLoader
    implements GateListener
{

    public PlantScheduleLoader(PlantScheduleMoreFragment plantschedulemorefragment, boolean flag, FetchState fetchstate)
    {
        fragment = plantschedulemorefragment;
        refresh = flag;
        pageInfo = fetchstate;
    }

    @Override
    public final void onGateChanged(CountdownGate countdowngate)
    {
        try
        {
            int i = pageInfo.getVersion();
            long l = pageInfo.getStartTime();
            // The trailing byte 0 only selects the package-visible constructor and is ignored
            // there.
            PlantScheduleRequest plantschedulerequest = new PlantScheduleRequest(fragment, fragment.activity, i, countdowngate, refresh, (byte)0);
            SchemeMarkPageRequest.getSchemeMarkPage(fragment.activity, i, 20, l, plantschedulerequest);
        }
        catch (Exception exception)
        {
            // release the gate so the loading state does not hang
            countdowngate.countDown();
            countdowngate.tryFinish();
        }
    }

    private PlantScheduleMoreFragment fragment;
    private FetchState pageInfo;
    private boolean refresh;
}
