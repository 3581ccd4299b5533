package com.nd.meltelix.activity;

import android.view.View;

/**
 * A tap on the full-screen avatar closes it.
 */
final class AvatarLayoutClickListener implements View.OnClickListener {
    private AvatarEditActivity activity;

    AvatarLayoutClickListener(AvatarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
