/*
 * Callback for a group member request. It stores the loaded CanYuUserInfoTotal in the userInfo
 * field of the fragment's adapter. Success and failure both call tryFinish on the shared
 * CountdownGate, and hideLoading counts it down.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.api.request.GroupMemberCallback;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.util.CountdownGate;

final class GroupUserInfoCallback extends GroupMemberCallback {

    private GroupDetailFragment mFragment;
    private final CountdownGate callback;

    GroupUserInfoCallback(GroupDetailFragment fragment, CountdownGate callback) {
        this.mFragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onFailure(final HttpResult result) {
        this.callback.tryFinish();
    }

    @Override
    protected final void onUserInfoLoaded(CanYuUserInfoTotal total) {
        // The adapter is not notified here; the refresh is left to whoever listens on the gate.
        mFragment.adapter.userInfo = total;
        this.callback.tryFinish();
    }

    @Override
    public final void hideLoading() {
        this.callback.countDown();
    }
}
