/*
 * Opens the level-rule web page when the rank area is tapped. The URL is taken from the online
 * config key, or from the bundled string if that is empty. Unlike the point listeners, no login
 * check is made.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.umeng.analytics.MobclickAgent;

final class RankClickListener implements View.OnClickListener {
     private PersonalHomepageFragment fragment;

     RankClickListener(PersonalHomepageFragment personalHomepageFragment) {
          this.fragment = personalHomepageFragment;
     }

     @Override
     public final void onClick(View view) {
          String url = MobclickAgent.getConfigParams(this.fragment.activity, "weburl_level_rule");
          if (TextUtils.isEmpty(url)) {
               url = this.fragment.activity.getString(R.string.url_level_rule);
          }
          // In proxy config the simulation URL replaces either earlier value.
          if (RpcRequests.isProxyConfig()) {
               url = this.fragment.activity.getString(R.string.url_level_rule_sim);
          }
          // An empty URL here opens nothing.
          if (!TextUtils.isEmpty(url)) {
               CommonCordovaActivity.startWithTitle(this.fragment.activity, true, url);
          }
     }
}
