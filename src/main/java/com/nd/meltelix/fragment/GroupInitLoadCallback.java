package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Forwards gate changes of the first load to onInitLoadComplete.
 */
final class GroupInitLoadCallback implements GateListener {

    private GroupDetailFragment mFragment;

    GroupInitLoadCallback(GroupDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onGateChanged(CountdownGate gate) {

        this.mFragment.onInitLoadComplete(gate);
    }
}
