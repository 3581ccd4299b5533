/*
 * Long-click listener that returns true for every long press, consuming it so the view's default
 * long-press handling does not run.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class NoLongClickListener implements View.OnLongClickListener {

    NoLongClickListener(CommonCordovaActivity activity) {
    }

    public final boolean onLongClick(View v) {
        // 不允许长按
        return true;
    }
}
