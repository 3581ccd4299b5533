/*
 * Back button listener that finishes the avatar activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShowAvatarBackListener implements View.OnClickListener
{
    private ShowAvatarActivity activity;

    ShowAvatarBackListener(ShowAvatarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.finish();
    }
}
