/*
 * Opens the level-rule web page on click. The URL comes from the online config value, or from the
 * bundled string when that is empty.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.umeng.analytics.MobclickAgent;

final class LevelRuleClickListener3 implements View.OnClickListener {
     private ProfileHeaderFragment fragment;

     LevelRuleClickListener3(ProfileHeaderFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public final void onClick(View view) {
          String url = MobclickAgent.getConfigParams(this.fragment.activity, "weburl_level_rule");
          if (TextUtils.isEmpty(url)) {
               url = this.fragment.activity.getString(R.string.url_level_rule);
          }
          // This check runs after the fallback, so in proxy config the simulation URL replaces
          // even a non-empty online value. An empty final URL opens nothing.
          if (RpcRequests.isProxyConfig()) {
               url = this.fragment.activity.getString(R.string.url_level_rule_sim);
          }
          if (!TextUtils.isEmpty(url)) {
               CommonCordovaActivity.startWithTitle(this.fragment.activity, true, url);
          }
     }
}
