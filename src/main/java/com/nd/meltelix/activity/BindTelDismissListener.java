/*
 * Click handler that closes the bind-phone screen through exitWithAnimation instead of a plain
 * finish.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class BindTelDismissListener implements View.OnClickListener {
    private BindTelActivity activity;

    BindTelDismissListener(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitWithAnimation();
    }
}
