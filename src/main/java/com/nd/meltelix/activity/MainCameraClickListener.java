/*
 * Throttled click handler for the main camera button. It does not open anything itself; it runs
 * LoginChecker with a CameraPermissionCallback, which starts the post screen once login is
 * confirmed. The activity field is package-visible so that callback can reach it.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ThrottledClickListener;

final class MainCameraClickListener extends ThrottledClickListener {

    MelteLixMainActivity activity;

    MainCameraClickListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick(View view) {
        LoginCallback cameraPermissionCallback = new CameraPermissionCallback(
                this);
        LoginChecker.checkLogin((Context) this.activity.activity,
                cameraPermissionCallback);
    }
}
