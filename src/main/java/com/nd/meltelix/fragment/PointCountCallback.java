/*
 * Receives the result of the point-count listener's login check and opens the URL that listener
 * resolved. It ignores the justLoggedIn flag, so both cases open the same page.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.util.LoginCallback;

final class PointCountCallback extends LoginCallback {
 private PointCountClickListener owner;
 private final String url;

 PointCountCallback(PointCountClickListener pointCountClickListener, String url) {
      this.owner = pointCountClickListener;
      this.url = url;
 }

 @Override
 public final void onLoginResult(boolean justLoggedIn) {
      CommonCordovaActivity.startWithTitle(this.owner.fragment.activity, true, this.url);
 }
}
