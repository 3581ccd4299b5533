/*
 * Login callback that switches the main tab host to "mine" unless that tab is already current. It
 * reports itself as silent and allows going to login, the same as the camera and message
 * callbacks.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class MineTabPermissionCallback extends LoginCallback {

    private MainMineClickListener owner;

    MineTabPermissionCallback(MainMineClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        if (!"mine".equals(this.owner.activity.tabHost.getCurrentTabTag())) {
            this.owner.activity.tabHost.setCurrentTabByTag("mine");
        }
    }

    @Override
    public final boolean isSilent() {
        return true;
    }

    @Override
    public final boolean canGoLogin() {
        return true;
    }
}
