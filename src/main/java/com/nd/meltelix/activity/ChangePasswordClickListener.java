/*
 * Validates the change-password form before calling EditPasswordActivity.changePassword. The
 * fields are trimmed and checked in the order old, new, retype. The first empty one is cleared and
 * reported with its own toast. The new and retyped values must then match, and the network must be
 * available; any failed check stops the request.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.EditShortPersonalInfo;

final class ChangePasswordClickListener implements View.OnClickListener {

    private EditPasswordActivity activity;

    private final EditShortPersonalInfo oldPasswordView;
    private final EditShortPersonalInfo newPasswordView;
    private final EditShortPersonalInfo retypePasswordView;

    ChangePasswordClickListener(EditPasswordActivity activity, EditShortPersonalInfo oldPassword, EditShortPersonalInfo newPassword, EditShortPersonalInfo retype) {
        this.activity = activity;

        this.oldPasswordView = oldPassword;
        this.newPasswordView = newPassword;
        this.retypePasswordView = retype;
    }

    @Override
    public final void onClick(View v) {
        // After trimming, a field of only spaces counts as empty, and it is reset to blank so the
        // spaces don't linger.
        String oldPassword = oldPasswordView.getContent().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordView.setContent("");
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.old_password_cannot_be_empty);
            return;
        }

        final String newPassword = newPasswordView.getContent().trim();
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordView.setContent("");
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.new_password_cannot_be_empty);
            return;
        }

        String retype = retypePasswordView.getContent().trim();
        if (TextUtils.isEmpty(retype)) {
            retypePasswordView.setContent("");
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.retype_password_cannot_be_empty);
            return;
        }

        // The comparison is on trimmed values and is case-sensitive, so "abc " matches "abc" but
        // "Abc" does not.
        if (!newPassword.equals(retype)) {
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.new_password_not_match);
            return;
        }

        // When checkNetwork returns false, nothing is sent.
        if (!ViewUtil.checkNetwork(activity.activity)) {
            return;
        }

        // The request receives the trimmed passwords, not the raw field text.
        EditPasswordActivity.changePassword(activity, oldPassword, newPassword);
    }

}
