package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Forwards gate changes to onRefreshLoadComplete, with the resetData chosen when this callback was
 * created.
 */
final class GroupRefreshLoadCallback implements GateListener {

    private GroupDetailFragment mFragment;
    private boolean resetData;

    public GroupRefreshLoadCallback(GroupDetailFragment fragment, boolean resetData) {
        this.mFragment = fragment;
        this.resetData = resetData;
    }

    @Override
    public final void onGateChanged(CountdownGate gate) {

        this.mFragment.onRefreshLoadComplete(gate, resetData);
    }
}
