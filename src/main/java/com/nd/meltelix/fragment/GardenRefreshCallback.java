/*
 * Login-check result for GardenFragment.loadData. It fetches the garden only when the user was not
 * just logged in, and a blocked dialog stops the spinner and clears the list.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.LoginCallback;

final class GardenRefreshCallback extends LoginCallback {
    private GardenFragment fragment;
    private final boolean refreshing;

    GardenRefreshCallback(GardenFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        if (!justLoggedIn) {
            fragment.fetchGarden(refreshing);
        }
    }

    @Override
    public final void onDialogBlocked() {
        fragment.pullList.onRefreshComplete();
        fragment.adapter8.reset();
    }
}
