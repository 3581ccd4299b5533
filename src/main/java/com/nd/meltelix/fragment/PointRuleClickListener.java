/*
 * Opens the point-rules web page when the point area is tapped. It resolves the URL the same way
 * LevelRuleClickListener does, then requires login through LoginChecker, whose
 * PointRuleLoginCallback launches the page.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.umeng.analytics.MobclickAgent;

final class PointRuleClickListener implements View.OnClickListener {

    /**
     * Package-private so that PointRuleLoginCallback can reach the fragment's activity through it.
     */
    PersonalHomeFragment owner;

    PointRuleClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 积分规则url
        String urlParamName = "weburl_point_rule";
        // The "weburl_point_rule" parameter comes first, R.string.url_point_rule is used when it
        // is empty, and proxy configuration replaces either with R.string.url_point_rule_sim.
        String configUrl = MobclickAgent.getConfigParams(owner.activity, urlParamName);
        if (TextUtils.isEmpty(configUrl)) {
            configUrl = owner.activity.getString(R.string.url_point_rule);
        }
        if (RpcRequests.isProxyConfig()) {
            configUrl = owner.activity.getString(R.string.url_point_rule_sim);
        }

        final String url = configUrl;
        // An empty URL skips the login check entirely.
        if (!TextUtils.isEmpty(url)) {
            // 积分规则需要先登录
            LoginChecker.checkLogin((Context) owner.activity, (LoginCallback) new PointRuleLoginCallback(this, url));
        }
    }
}
