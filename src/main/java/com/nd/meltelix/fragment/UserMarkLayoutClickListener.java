/*
 * Behaves like UserMarkClickListener but is attached to the layout around the mark icon. A tap
 * anywhere in that area opens the mark introduction screen with the current user's grade id, which
 * requires userInfo to be set.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserMarkIntroduceActivity;

final class UserMarkLayoutClickListener implements View.OnClickListener {
    private PersonalHomepageFragment fragment;

    UserMarkLayoutClickListener(PersonalHomepageFragment personalHomepageFragment) {
        this.fragment = personalHomepageFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.activity, UserMarkIntroduceActivity.class);
        intent.putExtra("gradeid", this.fragment.userInfo.getmGradeid());
        this.fragment.startActivity(intent);
    }
}
