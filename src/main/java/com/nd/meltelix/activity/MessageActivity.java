/*
 * A deprecated message-center screen whose onCreate only inflates its layout.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

/**
 * 消息中心.
 */
@Deprecated
public class MessageActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
	}
}
