/*
 * Login callback built by PointRuleClickListener. Once LoginChecker reports a result, it opens the
 * stored point-rules URL in CommonCordovaActivity using the activity of the listener's owning
 * fragment.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.util.LoginCallback;

/**
 * 查看积分规则的回调
 */
final class PointRuleLoginCallback extends LoginCallback {
    private PointRuleClickListener owner;
    /**
     * Already resolved and checked as non-empty by the listener before this callback is built.
     */
    private final String configUrl;

    PointRuleLoginCallback(PointRuleClickListener owner, String configUrl) {
        this.owner = owner;
        this.configUrl = configUrl;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        // Opens the page whatever value justLoggedIn has.
        CommonCordovaActivity.startWithTitle(owner.owner.activity, true, configUrl);
    }
}
