/*
 * Label header that inflates a translucent white bar and makes the whole bar one click target for
 * a label search listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public class LabelTitleBar extends RelativeLayout {
	Context context;


	public LabelTitleBar(Context context) {
		super(context);
		this.context = context;
		this.initViews(context);
	}

	public LabelTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews(context);
	}

	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_label_title_bar, this, true);

		try {
			// Alpha 230 of 255; a failure in this block is ignored and only skips the background
			// styling.
			int alpha = 230;
			View root = rootView.findViewById(R.id.rl_rootView);
			root.setBackgroundColor(Color.WHITE);
			root.getBackground().setAlpha(alpha);// 设置背景半透明
		} catch (Exception e) {

		}
		
		// The layout is the same as the knowledge bar's; only the listener attached here differs.
		rootView.setOnClickListener(new LabelSearchClickListener(this));
	}
}
