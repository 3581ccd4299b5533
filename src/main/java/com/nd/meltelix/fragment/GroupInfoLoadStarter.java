/*
 * Starts the my-group request for the label list once a CountdownGate notifies it through
 * onGateChanged. A GroupInfoResponseHandler bound to the fragment and to that same gate receives
 * the reply, so the request reports back to the gate that launched it.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.api.request.GetMyGroupApi;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

import java.util.HashMap;

final class GroupInfoLoadStarter implements GateListener
{
    private LabelFragment fragment;

    GroupInfoLoadStarter(LabelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onGateChanged(CountdownGate gate)
    {
        GroupInfoResponseHandler callback =
                new GroupInfoResponseHandler(fragment, fragment.activity, gate,
                        (byte) 0);
        FragmentActivity activity = fragment.activity;
        // The request carries no parameters: this map stays empty.
        HashMap<String, String> params = new HashMap<String, String>();
        // The handler is wrapped in JsonResponseHandler before it is passed to GetMyGroupApi.
        new GetMyGroupApi().execute(activity, params, null,
                new JsonResponseHandler(callback));
    }
}
