/*
 * Handler without a handleMessage override; its constructor ignores the ContactActivity it
 * receives.
 */
package com.nd.meltelix.activity;

import android.os.Handler;

final class ContactHandler extends Handler {

    ContactHandler(ContactActivity activity) {
    }
}
