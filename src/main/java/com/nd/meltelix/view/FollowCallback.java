/*
 * Login callback created by FollowClickListener for each click. When LoginChecker reports a result
 * with justLoggedIn false, it calls FollowTextView.follow on the listener's view. When
 * justLoggedIn is true it does nothing. Both flag methods return true.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.util.LoginCallback;

final class FollowCallback extends LoginCallback {

    private FollowClickListener parent;
    private final Activity activity;

    FollowCallback(FollowClickListener listener, Activity activity) {
        parent = listener;
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean justLoggedIn) {
        if (!justLoggedIn) {
            FollowTextView.follow(parent.followView, activity);
        }
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean canGoLogin() {
        return true;
    }
}
