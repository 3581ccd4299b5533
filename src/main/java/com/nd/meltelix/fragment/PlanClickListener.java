/*
 * Opens the plan list web page for the homepage's user by appending userId as the lookuid query
 * value. For example, userId 42 gives diary_list/flowerlist.html?lookuid=42.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.activity.CommonCordovaActivity;

final class PlanClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 PlanClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      String str = "diary_list/flowerlist.html?lookuid=" + this.fragment.userId;
      
      CommonCordovaActivity.startUrl(this.fragment.activity, str);
 }
}
