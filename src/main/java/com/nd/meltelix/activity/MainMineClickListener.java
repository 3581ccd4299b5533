/*
 * Throttled click handler for the mine tab. It reports a "my_home" click event, then runs
 * LoginChecker with a MineTabPermissionCallback, which switches to the "mine" tab once login is
 * confirmed. The tab is never switched here directly.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ThrottledClickListener;

final class MainMineClickListener extends ThrottledClickListener {

    MelteLixMainActivity activity;

    MainMineClickListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick(View view) {
        AppUtils.reportClickEvent("my_home", "\u6211\u7684");
        LoginCallback mineTabPermissionCallback = new MineTabPermissionCallback(
                this);
        LoginChecker.checkLogin((Context) this.activity.activity,
                mineTabPermissionCallback);
    }
}
