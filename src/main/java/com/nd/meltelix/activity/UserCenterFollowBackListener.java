/*
 * Back button listener that finishes the activity held in UserCenterFollowActivity's activity
 * field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class UserCenterFollowBackListener implements View.OnClickListener
{
    private UserCenterFollowActivity activity;

    UserCenterFollowBackListener(UserCenterFollowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.activity.finish();
    }
}
