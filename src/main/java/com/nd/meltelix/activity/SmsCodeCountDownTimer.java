/*
 * Drives the verification-code button through a fixed one-minute countdown. Each tick shows the
 * seconds left and keeps the button disabled, and onFinish restores the button so a code can be
 * requested again.
 */
package com.nd.meltelix.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;

import com.nd.meltelix.R;

/**
 * 倒数定时器，控制点击按钮后的动作
 */
final class SmsCodeCountDownTimer extends CountDownTimer {
  private RegisterActivity activity;

  /**
   * 固定倒计时60秒，每秒回调一次，传入的时间参数不使用
   */
  public SmsCodeCountDownTimer(final RegisterActivity activity, final long millisInFuture,
                               final long countDownInterval) {
    super(60000, 1000);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    Button button = activity.verifyButton;
    // If verifyButton is null, ticks and the finish do nothing.
    if (button != null) {
      button.setBackgroundResource(R.drawable.bg_sent);
      button.setEnabled(true);
      button.setText("获取验证码");
    }
  }

  @Override
  public void onTick(final long millisUntilFinished) {
    Button button = activity.verifyButton;
    if (button != null) {
      // Integer division rounds down, so 59400 ms left reads as 59.
      final long second = millisUntilFinished / 1000;
      button.setBackgroundResource(R.drawable.icon_count_down);
      button.setText(second + "秒后重发");
      // A tick with a full 60000 ms left would read 60, so it is shown as 59 instead.
      if (second == 60)
        button.setText("59秒后重发");
      // A 0-second tick leaves the enabled state unchanged, and onFinish enables the button.
      if (second > 0)
        button.setEnabled(false);
      Log.i("PDA", second + "");
    }
  }

}
