/*
 * Login callback for the point-rule page. Once LoginChecker delivers a result, it opens the stored
 * URL in the titled Cordova web activity, reaching the activity through the click listener's host
 * fragment.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.util.LoginCallback;

final class PointRuleCallback2 extends LoginCallback {
    /**
     * Chosen by PointRuleClickListener3 before the login check starts, and fixed for this
     * callback's lifetime.
     */
    private final String pointRuleUrl;
    private PointRuleClickListener3 host;

    PointRuleCallback2(PointRuleClickListener3 host, String pointRuleUrl) {
        this.host = host;
        this.pointRuleUrl = pointRuleUrl;
    }

    /**
     * @see com.nd.meltelix.util.LoginCallback#onLoginResult(boolean)
     */
    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        // justLoggedIn is not consulted, so the page opens for either result.
        CommonCordovaActivity.startWithTitle(host.host.activity, true, pointRuleUrl);
    }
}
