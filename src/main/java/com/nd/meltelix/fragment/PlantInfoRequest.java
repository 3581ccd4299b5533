/*
 * Receives the single-plant reply started by PlantInfoLoader and writes the result, or null, into
 * the fragment's list adapter. It reports to the gate with countDown on hideLoading and tryFinish
 * on success or failure.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.d.garden.PlantSublistCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;

final class PlantInfoRequest extends PlantSublistCallback
{

    PlantInfoRequest(PlantInfoLoader plantinfoloader, Context context, String as, int i, int j, RequestPriority requestpriority, CountdownGate countdowngate)
    {
        // The int i is not passed on; the superclass always gets 1 and the plant id j.
        super(context, as, 1, j, requestpriority);
        loader = plantinfoloader;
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
        // A failure still calls setInfo, with null, and still calls tryFinish, so the gate
        // finishes either way.
        loader.fragment.listAdapter.setInfo((PlantInfoData)null);
        callback.tryFinish();
    }

    @Override
    protected final void onPlantInfo(PlantInfoData plantinfodata)
    {
        // The adapter is reached through the loader, so the one written is on the fragment the
        // loader was built with.
        loader.fragment.listAdapter.setInfo(plantinfodata);
        callback.tryFinish();
    }

    private final CountdownGate callback;
    private PlantInfoLoader loader;
}
