package com.nd.meltelix.activity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class PreloadListener implements GateListener {

    private SinglePostDetailActivity activity;

    PreloadListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each gate change goes to the static requestPost with this activity and the gate.
     */
    public final void onGateChanged(CountdownGate gate) {
        SinglePostDetailActivity.requestPost(activity, gate);
    }
}
