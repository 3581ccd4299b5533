/*
 * When the gate calls onGateChanged, this sends a signed "plant/get" request for the fragment's
 * current plant id and hands the JSON reply to a PlantInfoRequest that holds the same gate. The
 * loader keeps only the fragment and the priority. The fragment's activity and plantInfo must
 * therefore be set before the gate fires.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;

import org.json.JSONObject;

final class PlantInfoLoader
    implements GateListener
{

    public PlantInfoLoader(PlantEncyclopediaDetailFragment fragment1, RequestPriority requestpriority)
    {
        fragment = fragment1;
        priority = requestpriority;
    }

    @Override
    public final void onGateChanged(CountdownGate countdowngate)
    {
        FragmentActivity fragmentactivity = fragment.activity;
        long plantId = fragment.plantInfo.mPlantid;
        // The callback gets the id cast to int, while the JSON body carries the full long read
        // above.
        PlantInfoRequest plantinforequest = new PlantInfoRequest(this, fragment.activity, "plantGetAction", 1, (int)fragment.plantInfo.mPlantid, priority, countdowngate);
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("plantid", plantId);
        }
        catch (Exception exception)
        {
            // a failed put leaves the parameter out of the request
        }
        (new com.nd.meltelix.d.garden.PlantInfoRequest()).execute(fragmentactivity, null, RpcRequests.buildSignedParams("plant/get", jsonobject), new JsonResponseHandler(plantinforequest));
    }

    final PlantEncyclopediaDetailFragment fragment;
    private RequestPriority priority;
}
