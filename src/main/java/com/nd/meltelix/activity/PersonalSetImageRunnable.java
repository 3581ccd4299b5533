/*
 * Posted task that starts the avatar upload for the scaled image through the settings activity.
 * Any exception is printed to standard error instead of escaping the message loop.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class PersonalSetImageRunnable implements Runnable {
    private PersonalSetImageCallback callback;
    private final LocalBitmapInfo info;

    PersonalSetImageRunnable(PersonalSetImageCallback c, LocalBitmapInfo in) {
        callback = c;
        info = in;
    }

    @Override
    public void run() {
        try {
            PersonalSetActivity.uploadAvatar(callback.activity, info);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
}
