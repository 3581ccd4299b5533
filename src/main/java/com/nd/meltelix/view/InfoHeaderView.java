/*
 * Section header with a title, a left icon, a background and a "more" link. setHeader() takes the
 * title text plus drawable and background resource ids; an icon id of 0 means no icon under
 * setCompoundDrawablesWithIntrinsicBounds. The listener is attached only to the "more" view, not
 * to the whole header.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public final class InfoHeaderView extends LinearLayout
{
	private RelativeLayout titleBackground;
	private TextView titleView;
	private TextView moreView;

	public InfoHeaderView(Activity activity) {
		super(activity);
		View root = LayoutInflater.from(activity).inflate(R.layout.view_hp_info_header, this, true);
		titleBackground = (RelativeLayout)root.findViewById(R.id.rl_title_bg);
		titleView = (TextView)root.findViewById(R.id.tv_title);
		moreView = (TextView)root.findViewById(R.id.tv_info_more);
	}
	
	public final void setHeader(String title, int drawable, int drawableBackground, OnClickListener listener) {
		titleView.setText(title);
		titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
		titleBackground.setBackgroundResource(drawableBackground);
		moreView.setOnClickListener(listener);
	}
}
