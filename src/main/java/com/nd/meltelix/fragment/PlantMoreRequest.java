/*
 * Receives the related-plants reply from PlantMoreLoader and passes the list, or null on failure,
 * to the fragment adapter's setInfoList. It reports to the gate in the same order as
 * PlantInfoRequest: countDown from hideLoading, then tryFinish after the list is set.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.d.garden.PlantInfoListFxCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;

import java.util.List;

final class PlantMoreRequest extends PlantInfoListFxCallback
{

    PlantMoreRequest(PlantMoreLoader plantmoreloader, Context context, String as, int i, int j, RequestPriority requestpriority, CountdownGate countdowngate)
    {
        // Only the plant id j reaches the superclass, with a fixed 1 in place of i.
        super(context, as, 1, j, requestpriority);
        loader = plantmoreloader;
        callback = countdowngate;
    }

    @Override
    public final void hideLoading()
    {
        callback.countDown();
    }

    @Override
    public final void onFailure(HttpResult httpresult)
    {
        // A failure passes null to setInfoList and still calls tryFinish, so the gate is not
        // left waiting.
        loader.fragment.listAdapter.setInfoList((List)null);
        callback.tryFinish();
    }

    @Override
    protected final void onPlantsLoaded(List<PlantInfoData> list)
    {
        // The list is handed over as received, with no copy or filtering here.
        loader.fragment.listAdapter.setInfoList(list);
        callback.tryFinish();
    }

    private final CountdownGate callback;
    private PlantMoreLoader loader;
}
