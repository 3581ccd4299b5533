/*
 * Runnable that sets ContactActivity.letterHint to GONE when it runs and holds no other state.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ContactHideProgressRunnable implements Runnable {

    private ContactActivity activity;

    ContactHideProgressRunnable(ContactActivity activity) {
        this.activity = activity;
    }

    /* 延迟执行线程，将字符索引进度浮标移除屏幕 */
    public final void run() {
        // 隐藏提示文字
        activity.letterHint.setVisibility(View.GONE);
    }
}
