/*
 * Adds no handleMessage override, and its constructor ignores the activity passed in.
 */
package com.nd.meltelix.activity;

import android.os.Handler;

/**
 * 联系人搜索页面消息处理
 */
final class ContactSearchHandler extends Handler {

    ContactSearchHandler(ContactSearchActivity activity) {
    }
}
