/*
 * Posted by PersonalInfoBitmapCallback. When run, it calls uploadAvatar with the scaled bitmap and
 * prints any exception to standard error instead of letting it escape the posted task.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class PersonalInfoBitmapRunnable implements Runnable {

    private PersonalInfoBitmapCallback callback;
    private final LocalBitmapInfo bitmap;

    PersonalInfoBitmapRunnable(PersonalInfoBitmapCallback callback, LocalBitmapInfo bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            EditPersonalInfoActivity.uploadAvatar(callback.activity, bitmap);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

}
