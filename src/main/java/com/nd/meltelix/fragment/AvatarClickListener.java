/*
 * Starts a talk dialog with the displayed user on click. It does nothing while the fragment's
 * userInfo is null, so taps before the user is loaded are ignored.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 AvatarClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      if (this.fragment.userInfo != null) {
           UserInfoDialog.startTalk(this.fragment.activity, this.fragment.userInfo);
      }
 }
}
