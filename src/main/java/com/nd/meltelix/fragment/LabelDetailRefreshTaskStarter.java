/*
 * Gate listener that, when its CountdownGate signals, asks LabelDetailFragment to request the
 * label's posts. It passes the gate along, so the post reply reports back to it.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class LabelDetailRefreshTaskStarter implements GateListener
{
    private LabelDetailFragment fragment;
    /**
     * Fixed at construction, so every gate signal reuses the same flag.
     */
    private boolean refresh;

    public LabelDetailRefreshTaskStarter(LabelDetailFragment fragment,
            boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onGateChanged(CountdownGate gate)
    {
        // Same as LabelDetailTaskStarter, but also forwards the refresh flag to requestLabelPosts.
        LabelDetailFragment.requestLabelPosts(fragment, gate, refresh);
    }
}
