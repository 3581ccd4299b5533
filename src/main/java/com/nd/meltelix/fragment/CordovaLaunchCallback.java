/*
 * Opens a selected URL in a Cordova activity of the given class. Only PlantTogetherCordovaActivity
 * goes through a login check first, and LoginCordovaCallback then starts the same activity. Every
 * other class starts at once with the same fixed arguments.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Context;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.view.UrlListener;

final class CordovaLaunchCallback implements UrlListener {
    final Activity activity;
    final Class<? extends CommonCordovaActivity> targetClass;

    public CordovaLaunchCallback(final Activity activity, final Class<? extends CommonCordovaActivity> targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void onUrlSelected(final String url) {
        // Compares exact classes, so a subclass of PlantTogetherCordovaActivity skips the login
        // check.
        if (PlantTogetherCordovaActivity.class.equals(targetClass)) {
            LoginChecker.checkLogin((Context) activity, (LoginCallback) new LoginCordovaCallback(this, url));
        } else {
            CommonCordovaActivity.startWithClass(activity, true, "", true, url, targetClass);
        }
    }
}
