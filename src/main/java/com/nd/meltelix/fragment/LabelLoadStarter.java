package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.GetLabelListApi;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class LabelLoadStarter implements GateListener
{
    private LabelFragment fragment;
    private final boolean refresh;

    public LabelLoadStarter(LabelFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onGateChanged(CountdownGate gate)
    {
        // refresh fills the append slot, so handleResultNow receives the refresh flag.
        // "LabelFragment" is the request key.
        LabelListResponseHandler callback =
                new LabelListResponseHandler(fragment, fragment.activity,
                        "LabelFragment", fragment.pageInfo.getVersion(), gate,
                        refresh, (byte) 0);
        // The page position comes from fragment.pageInfo, for the request and the cache slot.
        GetLabelListApi.requestLabelList(fragment.activity, fragment.pageInfo,
                callback);
    }
}
