/*
 * Back button of the address editor: it hides the soft keyboard first, then finishes the screen,
 * so the keyboard does not stay open.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class AddressEditBackListener implements View.OnClickListener {
    private AddressEditActivity activity;

    AddressEditBackListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideSoftInput(activity);
        activity.finish();
    }
}
