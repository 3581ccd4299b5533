/*
 * The PostItemTop argument is ignored. onLongClick returns false, so the long press is not
 * consumed and the view's own handling still runs.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.MelteLixApp;

/**
 * 长按时设置启动完成标记
 */
final class LongClickFlagListener implements View.OnLongClickListener {
    LongClickFlagListener(final PostItemTop top) {
    }

    @Override
    public final boolean onLongClick(final View view) {
        MelteLixApp.startupComplete.set(true);
        return false;
    }
}
