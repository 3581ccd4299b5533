/*
 * Gate listener that passes every gate change, with the gate itself, to
 * SinglePostDetailActivity.ensureLogin.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class PostTaskListener implements GateListener {

    private SinglePostDetailActivity activity;

    PostTaskListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public final void onGateChanged(CountdownGate gate) {
        activity.ensureLogin(gate);
    }
}
