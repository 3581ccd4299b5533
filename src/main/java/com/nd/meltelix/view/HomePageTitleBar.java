/*
 * Home page header that inflates its layout into itself and gives the root a white background at
 * partial opacity. It wires one button to a search listener and the other to a friend listener,
 * each given this bar.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public class HomePageTitleBar extends RelativeLayout {
	/**
	 * Package-private, so listeners in this package can reach the context the bar was built with.
	 */
	Context context;

	public HomePageTitleBar(Context context) {
		super(context);
		this.context = context;
		this.initViews(context);
	}

	public HomePageTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews(context);
	}

	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_page_title_bar, this, true);

		// Any exception here, such as a missing rl_rootView, is swallowed; only the styling is
		// skipped and the buttons are still wired.
		try {
			// 230 of 255 leaves the white background about 90% opaque.
			int alpha = 230;
			View root = rootView.findViewById(R.id.rl_rootView);
			root.setBackgroundColor(Color.WHITE);
			root.getBackground().setAlpha(alpha);// 设置背景半透明
		} catch (Exception e) {

		}
		OnClickListener listener = new HomePageSearchButtonListener(this);
		View searchPostBtn = rootView.findViewById(R.id.search_post);
		searchPostBtn.setOnClickListener(listener);
		
		OnClickListener searchUserListener = new HomePageFriendButtonListener(this);
		View searchUserBtn = rootView.findViewById(R.id.search_user);
		searchUserBtn.setOnClickListener(searchUserListener);
	}
}
