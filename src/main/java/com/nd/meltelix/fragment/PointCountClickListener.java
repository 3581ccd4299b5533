/*
 * Opens the point-rule page behind a login check. The URL is resolved in order: the online config
 * value, the bundled string if that is empty, then the simulation URL whenever proxy config is on.
 * The URL is then handed to a PointCountCallback, which opens it from onLoginResult.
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

final class PointCountClickListener implements View.OnClickListener {
 /**
  * Package-visible so PointCountCallback can reach the fragment's activity through this listener.
  */
 PersonalHomepageFragment fragment;

 PointCountClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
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
      // When no source gives a URL, LoginChecker is never called.
      if (!TextUtils.isEmpty(url)) {
           LoginChecker.checkLogin((Context) this.fragment.activity, (LoginCallback) new PointCountCallback(this, url));
      }
 }
}
