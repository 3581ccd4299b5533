package com.nd.meltelix.util;

/**
 * Told by a CountdownGate when it starts, on each countDown and when every task has finished.
 */
public interface CountdownCallback {
    void onFirstCall();

    /** allCounted is true on the countDown that brings the count to 0. */
    void onCountChanged(boolean allCounted);

    void onFinished();
}
