/*
 * Login callback that switches the main tab host to "message" unless that tab is already current.
 * It reports itself as silent and allows going to login, the same as the camera and mine
 * callbacks.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class MessageTabPermissionCallback extends LoginCallback {

    private MainMessageClickListener owner;

    MessageTabPermissionCallback(MainMessageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        if (!"message".equals(this.owner.activity.tabHost.getCurrentTabTag())) {
            this.owner.activity.tabHost.setCurrentTabByTag("message");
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
