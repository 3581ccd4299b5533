/*
 * Handles a tap on the points row by working out which point-rule URL to show and opening it
 * behind a login check. The URL comes from the remote config parameter, falls back to a string
 * resource, and is replaced by a second resource when RpcRequests reports a proxy config.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles click event for "Point Rule".
 */
final class PointRuleClickListener3 implements View.OnClickListener {
    /**
     * Package-private because PointRuleCallback2 reads host.activity through this field.
     */
    HomepageFragment host;

    PointRuleClickListener3(HomepageFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "花粉");
        // A non-empty remote value wins over the bundled resource unless the proxy check below
        // replaces it.
        String pointRuleUrl = MobclickAgent.getConfigParams(host.activity, "weburl_point_rule");
        if (TextUtils.isEmpty(pointRuleUrl)) {
            pointRuleUrl = host.activity.getString(R.string.url_point_rule);
        }
        // This override is applied last, so under a proxy config the remote and default URLs are
        // both ignored.
        boolean isSimConfig = RpcRequests.isProxyConfig();
        if (isSimConfig) {
            pointRuleUrl = host.activity.getString(R.string.url_point_rule_sim);
        }
        // If the chosen URL is still empty, the tap does nothing and no login check runs.
        if (!TextUtils.isEmpty(pointRuleUrl)) {
            LoginChecker.checkLogin(host.activity, new PointRuleCallback2(this, pointRuleUrl));
        }
    }
}
