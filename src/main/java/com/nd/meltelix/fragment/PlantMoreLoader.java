/*
 * When the gate fires, this sends a signed "plant/more" request for plants related to the
 * fragment's current plant and hands the JSON reply to a PlantMoreRequest holding the same gate.
 * It follows PlantInfoLoader step for step, apart from the action name, the endpoint and the extra
 * count parameter.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;

import org.json.JSONObject;

final class PlantMoreLoader
    implements GateListener
{

    public PlantMoreLoader(PlantEncyclopediaDetailFragment fragment1, RequestPriority requestpriority)
    {
        fragment = fragment1;
        priority = requestpriority;
    }

    @Override
    public final void onGateChanged(CountdownGate countdowngate)
    {
        FragmentActivity fragmentactivity = fragment.activity;
        long plantId = fragment.plantInfo.mPlantid;
        // As in the info loader, the callback gets the id cast to int while the request body keeps
        // the long.
        PlantMoreRequest plantmorerequest = new PlantMoreRequest(this, fragment.activity, "plantMoreAction", 1, (int)fragment.plantInfo.mPlantid, priority, countdowngate);
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("plantid", plantId);
            // The count is fixed at 6 for every call; neither the fragment nor the caller supplies
            // it.
            jsonobject.put("count", 6);
        }
        catch (Exception exception)
        {
            // a failed put leaves the parameter out of the request
        }
        (new com.nd.meltelix.d.garden.PlantMoreRequest()).execute(fragmentactivity, null, RpcRequests.buildSignedParams("plant/more", jsonobject), new JsonResponseHandler(plantmorerequest));
    }

    final PlantEncyclopediaDetailFragment fragment;
    private RequestPriority priority;
}
