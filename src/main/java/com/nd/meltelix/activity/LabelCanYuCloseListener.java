/*
 * Click handler that finishes the LabelCanYuActivity passed to its constructor, ignoring which
 * view raised the click.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class LabelCanYuCloseListener implements View.OnClickListener {
    
    private LabelCanYuActivity activity;

    LabelCanYuCloseListener(LabelCanYuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
