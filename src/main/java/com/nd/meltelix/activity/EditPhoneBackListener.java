/*
 * Back button for the phone-number screen; it finishes the screen without sending what was typed.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditPhoneBackListener implements View.OnClickListener {

    private EditPhoneNumberActivity activity;

    EditPhoneBackListener(EditPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
