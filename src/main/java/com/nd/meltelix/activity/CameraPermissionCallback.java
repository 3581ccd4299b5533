/*
 * Login callback for the main screen's camera button. Once the login check passes, it reports a
 * "my_home" click event and starts PostPostsActivity from the main activity. It reports itself as
 * silent and allows going to login.
 */
package com.nd.meltelix.activity;

import android.content.Intent;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;

final class CameraPermissionCallback extends LoginCallback {

    private MainCameraClickListener owner;

    CameraPermissionCallback(MainCameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        AppUtils.reportClickEvent("my_home", "\u62cd\u7167");
        Intent intent = new Intent(this.owner.activity.activity,
                PostPostsActivity.class);
        this.owner.activity.startActivity(intent);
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
