/*
 * Vertical header inflated from view_no_login_head. Its login button opens LoginActivity through
 * LoginClickListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public final class NoLoginHeadView extends LinearLayout {

	public NoLoginHeadView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		View root = LayoutInflater.from(context).inflate(
				R.layout.view_no_login_head, this, true);
		root.findViewById(R.id.login).setOnClickListener(
				new LoginClickListener(this, context));
	}

}
