/*
 * A title bar that inflates its layout into itself, paints the layout's root view a mostly opaque
 * white, and makes the whole bar clickable through SearchClickListener while showing a fixed
 * search prompt.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class PostTitleBar extends RelativeLayout {

	Context context;

	private TextView searchTextView;

	public PostTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public PostTitleBar(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		// With attachToRoot set to true, inflate returns this bar, so mainView is the bar itself.
		View mainView = LayoutInflater.from(context).inflate(
				R.layout.view_label_title_bar, this, true);
		try {
			View rootView = mainView.findViewById(R.id.rl_rootView);
			rootView.setBackgroundColor(Color.WHITE);
			// An alpha of 230 out of 255 leaves the white about 90 percent opaque.
			rootView.getBackground().setAlpha(230);
		} catch (Exception e) {
			// A missing root view or background is ignored
		}

		// The listener is set on the whole bar, not only on the text view.
		mainView.setOnClickListener(new SearchClickListener(this));
		searchTextView = (TextView) mainView
				.findViewById(R.id.view_label_title_bar_search_tv);
		searchTextView.setText("搜索帖子");
	}
}
