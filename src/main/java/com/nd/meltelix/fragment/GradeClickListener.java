/*
 * Opens UserMarkIntroduceActivity with the owner fragment's grade id when the grade icon is
 * tapped.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserMarkIntroduceActivity;

final class GradeClickListener implements View.OnClickListener {
    private PersonalHomeFragment owner;

    GradeClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, UserMarkIntroduceActivity.class);
        // userInfo is dereferenced directly, so it must be non-null by the time the icon is
        // clicked.
        intent.putExtra("gradeid", owner.userInfo.getmGradeid());
        owner.startActivity(intent);
    }
}
