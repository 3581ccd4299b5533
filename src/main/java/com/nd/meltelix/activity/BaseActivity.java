package com.nd.meltelix.activity;

import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * Base of the newer screens: analytics, login gate and session saving as in BaseMobclickActivity,
 * plus this activity under the names its helpers use.
 */
abstract class BaseActivity extends ActivityContext {

    protected FragmentActivity context = this;
    protected ActivityContext activityContext = this;

    /**
     * 无标题; call it before setContentView.
     */
    protected void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
