/*
 * Stores the new phone number in the user session when its result arrives; the text passed to
 * onResult is ignored.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;

final class PhoneNumberCallback implements TextCallback {

    private final String phoneNumber;

    PhoneNumberCallback(EditPhoneNumberActivity activity, String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResult(String postId) {
        UserSessionManager.INSTANCE.setPhoneNumber(phoneNumber);
    }

}
