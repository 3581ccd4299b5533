/*
 * Opens the mark introduction screen when the mark icon is tapped, passing the displayed user's
 * grade id under "gradeid". userInfo is read at click time, so it must already be set.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserMarkIntroduceActivity;

final class UserMarkClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 UserMarkClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.activity, UserMarkIntroduceActivity.class);
      intent.putExtra("gradeid", this.fragment.userInfo.getmGradeid());
      this.fragment.startActivity(intent);
 }
}
