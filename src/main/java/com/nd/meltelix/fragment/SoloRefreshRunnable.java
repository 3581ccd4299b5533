/*
 * Runnable that calls setRefreshing on the pullList of the given GardenSoloFragment when run.
 */
package com.nd.meltelix.fragment;

final class SoloRefreshRunnable implements Runnable {

    private GardenSoloFragment mFragment;

    SoloRefreshRunnable(GardenSoloFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void run() {
        mFragment.pullList.setRefreshing();
    }
}
