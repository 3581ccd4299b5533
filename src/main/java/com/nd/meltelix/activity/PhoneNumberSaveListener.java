/*
 * Save button for the phone-number screen. The trimmed input must not be empty. If it equals the
 * number already in the session, the screen just closes without a request. Otherwise, when the
 * network is available, EditPhoneNumberActivity.savePhoneNumber sends it.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.EditShortPersonalInfo;

final class PhoneNumberSaveListener implements View.OnClickListener {

    private EditPhoneNumberActivity activity;

    private final EditShortPersonalInfo phoneInput;

    PhoneNumberSaveListener(EditPhoneNumberActivity activity, EditShortPersonalInfo phoneInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View v) {
        String phone = phoneInput.getContent().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setContent("");
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.phone_number_cannot_be_empty);
            return;
        }

        // The comparison is made after trimming, so " 123" matches a stored "123" and nothing is
        // sent.
        if (phone.equals(UserSessionManager.INSTANCE.getPhoneNumber())) {
            activity.finish();
            return;
        }

        if (!ViewUtil.checkNetwork(activity.activity)) {
            return;
        }

        EditPhoneNumberActivity.savePhoneNumber(activity, phone);

    }

}
