/*
 * Opens the fan-list screen for the homepage's user, with a fixed title and the fragment's userId
 * read at click time. Only the target activity and the title differ from the follow listener.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserCenterFansActivity;

final class FanClickListener implements View.OnClickListener {
    private PersonalHomepageFragment fragment;

    FanClickListener(PersonalHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.activity, UserCenterFansActivity.class);
        intent.putExtra("title_res_id", "TA的粉丝");
        intent.putExtra("user_id", this.fragment.userId);
        this.fragment.startActivity(intent);
    }
}
