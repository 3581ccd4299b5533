package com.nd.meltelix.activity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Gate listener that passes the gate and the flag fixed at construction to requestComments.
 */
final class PostDetailCallback implements GateListener
{
    private SinglePostDetailActivity activity;
    private final boolean flag;

    PostDetailCallback(SinglePostDetailActivity activity, boolean flag)
    {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onGateChanged(CountdownGate message)
    {
        SinglePostDetailActivity.requestComments(activity, message, flag);
    }
}
