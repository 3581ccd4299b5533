/*
 * The profile-header version of PointCountClickListener. It takes the point-rule URL from online
 * config, falls back to the bundled string when that is empty, and switches to the simulation URL
 * under proxy config. Opening is then passed to a PointRuleCallback behind a login check.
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

final class PointRuleClickListener2 implements View.OnClickListener {
 /**
  * Package-visible because PointRuleCallback reads the activity through it.
  */
 ProfileHeaderFragment fragment;

 PointRuleClickListener2(ProfileHeaderFragment profileHeaderFragment) {
      this.fragment = profileHeaderFragment;
 }

 @Override
 public final void onClick(View view) {
      String url = MobclickAgent.getConfigParams(this.fragment.activity, "weburl_point_rule");
      if (TextUtils.isEmpty(url)) {
           url = this.fragment.activity.getString(R.string.url_point_rule);
      }
      if (RpcRequests.isProxyConfig()) {
           url = this.fragment.activity.getString(R.string.url_point_rule_sim);
      }
      if (!TextUtils.isEmpty(url)) {
           LoginChecker.checkLogin((Context) this.fragment.activity, (LoginCallback) new PointRuleCallback(this, url));
      }
 }
}
