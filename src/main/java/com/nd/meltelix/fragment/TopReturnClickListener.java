/*
 * Finishes the hosting activity when the top return area is tapped, which closes the whole
 * homepage screen and not just this fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class TopReturnClickListener implements View.OnClickListener {
 private PersonalHomepageFragment fragment;

 TopReturnClickListener(PersonalHomepageFragment personalHomepageFragment) {
      this.fragment = personalHomepageFragment;
 }

 @Override
 public final void onClick(View view) {
      this.fragment.activity.finish();
 }
}
