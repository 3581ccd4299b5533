/*
 * Deferred step that stores its userId value as the owner's FetchState end time, and skips
 * Long.MIN_VALUE, which marks no value.
 */
package com.nd.meltelix.fragment;

final class ReloadUserRunnable implements Runnable {
    private final long userId;
    private PullRefreshGridFragment owner;

    ReloadUserRunnable(PullRefreshGridFragment owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void run() {
        if(userId != Long.MIN_VALUE) {
            owner.getDataManager().setEndTime(userId);
        }
    }
}
