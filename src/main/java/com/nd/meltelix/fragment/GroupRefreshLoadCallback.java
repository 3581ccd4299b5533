package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * Starts a group posts load on the gate, with the resetData chosen when this callback was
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

        GroupDetailFragment.loadGroupPosts(this.mFragment, gate, resetData);
    }
}
