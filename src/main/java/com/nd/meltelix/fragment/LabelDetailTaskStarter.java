/*
 * Gate listener that, on each gate change, asks LabelDetailFragment to request the label summary.
 * It hands over the gate so that request can report to it.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class LabelDetailTaskStarter implements GateListener
{
    private LabelDetailFragment fragment;

    LabelDetailTaskStarter(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onGateChanged(CountdownGate gate)
    {
        LabelDetailFragment.requestLabelSummary(fragment, gate);
    }
}
