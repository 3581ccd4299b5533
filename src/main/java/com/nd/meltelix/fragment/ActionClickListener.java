/*
 * Click listener that calls goBack on the GrowStatePopup it was built with, whatever view is
 * clicked.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private GrowStatePopup mPopup;

    ActionClickListener(GrowStatePopup popup) {
        this.mPopup = popup;
    }

    @Override
    public final void onClick(final View v) {
        this.mPopup.goBack();
    }
}
