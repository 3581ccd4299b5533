package com.nd.meltelix.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts a group of tasks. Each task calls countDown (its loading ended) and tryFinish (its result
 * is stored) once; the two are counted apart because they arrive in either order.
 */
public class CountdownGate {

    private final CountdownCallback callback;
    private final AtomicInteger count;
    private final AtomicInteger unfinished;

    public CountdownGate(CountdownCallback callback, int taskCount) {
        this.callback = callback;
        this.count = new AtomicInteger(taskCount);
        this.unfinished = new AtomicInteger(taskCount);
    }

    public void start() {
        callback.onFirstCall();
    }

    public void countDown() {
        callback.onCountChanged(count.decrementAndGet() == 0);
    }

    public void tryFinish() {
        if (unfinished.decrementAndGet() == 0) {
            callback.onFinished();
        }
    }
}
