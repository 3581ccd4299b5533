/*
 * Finishes what CordovaLaunchCallback started for PlantTogetherCordovaActivity. After LoginChecker
 * reports, it starts the owner's target class with the URL captured at selection time and the same
 * fixed arguments as the direct path.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.util.LoginCallback;

final class LoginCordovaCallback extends LoginCallback {
    LoginCordovaCallback(CordovaLaunchCallback owner, final String url) {
        this.owner = owner;
        this.url = url;
    }

    private CordovaLaunchCallback owner;

    private final String url;

    @Override
    public final void onLoginResult(final boolean justLoggedIn) {
        // Opens the page whatever the login result, including when justLoggedIn is false.
        CommonCordovaActivity.startWithClass(owner.activity, true, "", true, url,
                owner.targetClass);
    }
}
