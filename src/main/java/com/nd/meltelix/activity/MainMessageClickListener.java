/*
 * Throttled click handler for the message tab. It reports a "my_home" click event, then runs
 * LoginChecker with a MessageTabPermissionCallback, which switches to the "message" tab once login
 * is confirmed. The tab is never switched here directly.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ThrottledClickListener;

final class MainMessageClickListener extends ThrottledClickListener {

    MelteLixMainActivity activity;

    MainMessageClickListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick(View view) {
        AppUtils.reportClickEvent("my_home", "\u6d88\u606f");
        LoginCallback messageTabPermissionCallback = new MessageTabPermissionCallback(
                this);
        LoginChecker.checkLogin((Context) this.activity.activity,
                messageTabPermissionCallback);
    }
}
