/*
 * Login result listener that opens the main activity on its homepage tab, started from the
 * application context, with zero delay.
 */
package com.nd.meltelix.util;

import android.content.Context;
import android.content.Intent;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.activity.MelteLixMainActivity;

/**
 * Ignores justLoggedIn: both outcomes open the homepage tab.
 */
final class HomepageNavigator implements DelayedLoginResultListener {
    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        final Context app = MelteLixApp.getInstance();
        final Intent intent = new Intent(app, MelteLixMainActivity.class);
        intent.putExtra("key_current_tab", "homepage");
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the application
        // Context rather than on an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        
    }

    @Override
    public final long getDelay() {
        return 0;
    }
}
