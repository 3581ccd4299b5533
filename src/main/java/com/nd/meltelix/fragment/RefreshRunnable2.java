/*
 * When run, puts the owner fragment's refresh view into its refreshing state.
 */
package com.nd.meltelix.fragment;

final class RefreshRunnable2 implements Runnable {

    private BaseGridFragment owner;

    RefreshRunnable2(BaseGridFragment baseGridFragment) {
        owner = baseGridFragment;
    }

    @Override
    public final void run() {
        owner.refreshView.setRefreshing();
    }
}
