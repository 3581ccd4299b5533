package com.nd.meltelix.util;

/**
 * One task run by ViewUtil.runTasks; it calls countDown and tryFinish on the gate once each.
 */
public interface GateListener {
    void onGateChanged(CountdownGate gate);
}
