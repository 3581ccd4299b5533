/*
 * Back button listener that finishes the activity held in UserCenterFansActivity's activity field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class UserCenterFansBackListener implements View.OnClickListener
{
    private UserCenterFansActivity activity;

    UserCenterFansBackListener(UserCenterFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.activity.finish();
    }
}
