/*
 * Drives the resend countdown on the verification code button. The timer runs 60000 ms with 1000
 * ms ticks, and each tick shows the remaining seconds while keeping the button disabled. When it
 * finishes, resetVerifyCodeButton restores the button.
 */
package com.nd.meltelix.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.nd.meltelix.R;

final class VerifyCodeCountDownTimer extends CountDownTimer {
    private ForgotPasswordActivity activity;

    public VerifyCodeCountDownTimer(ForgotPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.resetVerifyCodeButton();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Button button = activity.verifyCodeButton;
        if (button != null) {
            // Integer division floors the remainder: 59400 ms becomes 59, and 800 ms becomes 0.
            long seconds = millisUntilFinished / 1000L;
            // the first tick reports the full 60 seconds; show 59 instead
            if (seconds == 60L) {
                seconds = 59L;
            }
            String s = activity.getString(R.string.x_countdown_seconds_retransmit, seconds);
            button.setBackgroundResource(R.drawable.icon_count_down);
            button.setText(s);
            // At 0 seconds the enabled state is left as it is, and onFinish resets the button.
            if (seconds > 0L) {
                button.setEnabled(false);
            }
        }
    }
}
