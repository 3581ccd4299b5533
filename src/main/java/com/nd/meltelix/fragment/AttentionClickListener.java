/*
 * Opens the follow-list screen for the homepage's user. It passes a fixed title text and the
 * fragment's userId, both read at click time, so a userId changed after setup is still used.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserCenterFollowActivity;

final class AttentionClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 AttentionClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.activity, UserCenterFollowActivity.class);
      intent.putExtra("title_res_id", "TA的关注");
      intent.putExtra("user_id", this.fragment.userId);
      this.fragment.startActivity(intent);
 }
}
