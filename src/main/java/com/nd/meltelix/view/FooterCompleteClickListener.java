/*
 * Forwards a tap on the footer's complete-all area to OnFooterCompleteListener.onComplete, and a
 * null listener makes the tap do nothing.
 */
package com.nd.meltelix.view;

import android.view.View;

final class FooterCompleteClickListener
        implements View.OnClickListener {

    private final OnFooterCompleteListener listener;

    FooterCompleteClickListener(GardenPlantScheduleFooterView host, OnFooterCompleteListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
