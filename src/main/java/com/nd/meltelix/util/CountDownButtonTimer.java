/*
 * Drives a verify-code button from a CountDownTimer: each tick disables the button and shows the
 * whole seconds left, and the finish enables it again with its sending label and background.
 */
package com.nd.meltelix.util;

import android.os.CountDownTimer;
import android.widget.Button;

import com.nd.meltelix.R;

/**
 * Counts down on a verify-code button: disabled with the seconds left while running, sendable
 * again when finished.
 */
public final class CountDownButtonTimer extends CountDownTimer {
    private final Button button;

    public CountDownButtonTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds the remaining time down, so 59999 ms shows 59 seconds.
        long seconds = millisUntilFinished / 1000L;
        button.setBackgroundResource(R.drawable.icon_count_down);
        button.setText(button.getContext().getString(R.string.x_countdown_seconds_retransmit, seconds));
        button.setEnabled(false);
    }

    @Override
    public final void onFinish() {
        // Restores the background and the enabled state that each tick replaced.
        button.setBackgroundResource(R.drawable.bg_sent);
        button.setEnabled(true);
        button.setText(R.string.get_verify_code);
    }
}
