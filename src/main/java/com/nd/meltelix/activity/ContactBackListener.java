/*
 * Click listener that finishes the ContactActivity it was built with, closing that screen when
 * tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ContactBackListener implements View.OnClickListener {
    private ContactActivity activity;

    ContactBackListener(ContactActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
