/*
 * Click listener that closes the EditAddressActivity it was built with whenever the view it is
 * attached to is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {

    private EditAddressActivity activity;

    FinishClickListener2(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
