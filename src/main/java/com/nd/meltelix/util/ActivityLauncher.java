package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts an activity for a result: through the fragment when there is one, so the result comes
 * back to it, otherwise through the activity. A plain context can only start it without a result.
 */
public final class ActivityLauncher {

    private final Fragment fragment;

    public ActivityLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void launch(Context context, Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
