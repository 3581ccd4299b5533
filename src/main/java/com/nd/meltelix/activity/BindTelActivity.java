/*
 * Phone-binding screen: the phone field is prefilled from the "phone" extra, the code button gets
 * a click listener plus a 60-second countdown, and the bind text gets a listener holding the phone
 * input. finish hides the soft keyboard first, and the back key exits with a slide-down animation
 * instead of the default.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.util.CountDownButtonTimer;

/**
 * "绑定手机" Activity
 */
public class BindTelActivity extends BaseActivity {

	CountDownButtonTimer countDownTimer;
	private Button codeButton;
	EditText codeInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tel_bind);
		
		TextView dismiss = (TextView) findViewById(R.id.tv_dismiss);
		// dismiss if click "dismiss"
		dismiss.setOnClickListener(new BindTelDismissListener(this));
		
		String phone = getIntent().getStringExtra("phone");
		EditText phoneInput = (EditText) findViewById(R.id.et_account);
		if (!TextUtils.isEmpty(phone)) {
			phoneInput.setText(phone);
		}
		codeInput = (EditText) findViewById(R.id.et_code);
		codeButton = (Button) findViewById(R.id.btn_code);
		// 60000 ms total in 1000 ms ticks gives 60 one-second steps on codeButton.
		countDownTimer = new CountDownButtonTimer(60000L, 1000L, codeButton);
		codeButton.setOnClickListener(new SendCodeClickListener(this, phoneInput));
		TextView bindTextView = (TextView) findViewById(R.id.tv_tel_bind);
		bindTextView.setOnClickListener(new BindTelClickListener(this, phoneInput));
	}
	
	final void exitWithAnimation() {
		context.finish();
		// Called right after finish(), this sets the exit transition: the screen underneath keeps
		// still while this one moves down and disappears.
		context.overridePendingTransition(R.anim.keep_stand_still, R.anim.move_to_bottom_disappear);
	}

	@Override
	public void finish() {
		// Any exception from hiding the keyboard is swallowed so super.finish() always runs.
		try {
			// hide the soft keyboard before closing
			View win = context.getWindow().getDecorView();
			ViewUtil.hideKeyboard(context, win);
		} catch (Exception e) {}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		exitWithAnimation();
	}
	
}
