/*
 * Opens the user's own posts list from the waterfall post list once the login gate passes. Both
 * login-policy hooks return true, and onLoginResult starts the new screen.
 */
package com.nd.meltelix.activity;

import android.content.Intent;

import com.nd.meltelix.util.LoginCallback;

final class MinePostsTabListener extends LoginCallback {
    private FreeShareWaterfallPostListActivity activity;

    MinePostsTabListener(FreeShareWaterfallPostListActivity act) {
        activity = act;
    }

    @Override
    public boolean canGoLogin() {
        return true;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public void onLoginResult(boolean justLoggedIn) {
        // The screen opens whether or not the user has just logged in, because justLoggedIn is not
        // checked.
        Intent intent =
                new Intent(
                        activity.activity,
                        FreeShareWaterfallPostListOfMineActivity.class);
        activity.activity.startActivity(intent);
    }
}
