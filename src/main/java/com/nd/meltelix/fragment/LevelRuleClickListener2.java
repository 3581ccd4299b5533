/*
 * Logs the homepage click, then picks a level rules URL and opens it in CommonCordovaActivity with
 * a title bar.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class LevelRuleClickListener2 implements View.OnClickListener {
    private HomepageFragment f = null;

    LevelRuleClickListener2(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "等级");
        // The URL comes first from the remote online config parameter; a missing or empty value
        // falls back to the bundled string resource.
        String url = MobclickAgent.getConfigParams(this.f.activity, "weburl_level_rule");
        if (TextUtils.isEmpty(url)) {
            url = this.f.activity.getString(R.string.url_level_rule);
        }
        // When the proxy config is active, a separate resource overrides both earlier choices.
        if (RpcRequests.isProxyConfig()) {
            url = this.f.activity.getString(R.string.url_level_rule_sim);
        }
        // Nothing opens if the chosen URL is still empty.
        if (!TextUtils.isEmpty(url))
            CommonCordovaActivity.startWithTitle(this.f.activity, true, url);
    }
}
