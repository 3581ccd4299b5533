/*
 * Opens LoginActivity when the login button of NoLoginHeadView is tapped. Of the constructor
 * arguments, only the context is stored and used.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	private final Context context;

	LoginClickListener(NoLoginHeadView view, Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(context,
				LoginActivity.class);
		context.startActivity(intent);
	}
}
