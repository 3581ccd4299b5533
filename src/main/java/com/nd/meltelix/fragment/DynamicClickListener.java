/*
 * Opens the persistent post list for the homepage's user, with a fixed title and the fragment's
 * current userId. Its extra keys match those of the follow and fan listeners.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PersistentDynamicPostListActivity;

final class DynamicClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 DynamicClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.activity, PersistentDynamicPostListActivity.class);
      intent.putExtra("title_res_id", "TA的动态");
      intent.putExtra("user_id", this.fragment.userId);
      this.fragment.startActivity(intent);
 }
}
