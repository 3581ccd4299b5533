package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Starts the group info load of the first load on the gate.
 */
final class GroupInitLoadCallback implements GateListener {

    private GroupDetailFragment mFragment;

    GroupInitLoadCallback(GroupDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onGateChanged(CountdownGate gate) {

        GroupDetailFragment.loadGroupInfo(this.mFragment, gate);
    }
}
