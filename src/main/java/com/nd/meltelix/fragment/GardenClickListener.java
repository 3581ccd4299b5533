/*
 * Opens the garden screen for the displayed user and names it from the user's nickname plus a
 * fixed suffix. Clicks are ignored while userInfo is null, since there is no nickname to build the
 * name from.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenSoloActivity;

final class GardenClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 GardenClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      if (this.fragment.userInfo != null) {
           Intent intent = new Intent(this.fragment.activity, GardenSoloActivity.class);
           // If getNickname returns a null String, String.valueOf gives the text "null" instead of
           // throwing.
           intent.putExtra("key_garden_name", new StringBuilder(String.valueOf(this.fragment.userInfo.getNickname())).append("的花园").toString());
           intent.putExtra("user_id", this.fragment.userId);
           this.fragment.startActivity(intent);
      }
 }
}
