/*
 * Opens the level-rules web page in CommonCordovaActivity when the level area of the profile
 * header is tapped. The URL is picked from an online config parameter, a string resource, or a
 * proxy-mode resource.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.umeng.analytics.MobclickAgent;

final class LevelRuleClickListener implements View.OnClickListener {

    private PersonalHomeFragment owner;

    LevelRuleClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 等级规则url
        String urlParamName = "weburl_level_rule";
        // Precedence: the "weburl_level_rule" parameter from MobclickAgent comes first, an empty
        // value falls back to R.string.url_level_rule, and proxy configuration overrides both with
        // R.string.url_level_rule_sim.
        String configUrl = MobclickAgent.getConfigParams(owner.activity, urlParamName);
        if (TextUtils.isEmpty(configUrl)) {
            configUrl = owner.activity.getString(R.string.url_level_rule);
        }
        if (RpcRequests.isProxyConfig()) {
            configUrl = owner.activity.getString(R.string.url_level_rule_sim);
        }

        // Nothing opens if the chosen URL is empty.
        if (!TextUtils.isEmpty(configUrl)) {
            CommonCordovaActivity.startWithTitle(owner.activity, true, configUrl);
        }
    }
}
