/*
 * The profile-header counterpart of PointCountCallback, owned by PointRuleClickListener2. From
 * onLoginResult it opens the captured URL with the owner fragment's activity, whatever
 * justLoggedIn says.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.util.LoginCallback;

final class PointRuleCallback extends LoginCallback {
     private PointRuleClickListener2 owner;
     private final String url;

     PointRuleCallback(PointRuleClickListener2 pointRuleClickListener, String url) {
          this.owner = pointRuleClickListener;
          this.url = url;
     }
     
     @Override
     public final void onLoginResult(boolean justLoggedIn) {
          CommonCordovaActivity.startWithTitle(this.owner.fragment.activity, true, this.url);
     }
}
