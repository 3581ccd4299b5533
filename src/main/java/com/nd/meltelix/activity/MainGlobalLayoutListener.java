/*
 * Layout listener that copies the main tab widget's height into the static tabIndex. A value of
 * zero means not yet measured, so a measured height of 0 makes it try again on the next layout
 * pass.
 */
package com.nd.meltelix.activity;

import android.view.ViewTreeObserver;

final class MainGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private MelteLixMainActivity activity;

    MainGlobalLayoutListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Record the tab widget height only once
        if (MelteLixMainActivity.tabIndex == 0) {
            MelteLixMainActivity.tabIndex = this.activity.tabWidget.getHeight();
        }
    }
}
