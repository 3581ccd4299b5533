/*
 * Knowledge header built on the label title bar layout. It has a translucent white root that calls
 * a knowledge search listener when tapped anywhere, and a fixed search prompt.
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

public class KnowledgeTitleBar extends RelativeLayout {
	Context context;
	private TextView searchTextView;
	
	public KnowledgeTitleBar(Context context) {
		super(context);
		this.context = context;
		this.initViews(context);
	}

	public KnowledgeTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews(context);
	}

	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_label_title_bar, this, true);

		try {
			int alpha = 230;
			View root = rootView.findViewById(R.id.rl_rootView);
			root.setBackgroundColor(Color.WHITE);
			root.getBackground().setAlpha(alpha);// 设置背景半透明
		} catch (Exception e) {

		}
		
		// The click target is the whole inflated bar, not a single button.
		rootView.setOnClickListener(new KnowledgeSearchButtonListener(this));
		
		searchTextView = (TextView) rootView.findViewById(R.id.view_label_title_bar_search_tv);
		// Set in code, replacing whatever text the shared layout gives this TextView.
		searchTextView.setText("搜索知识");
	}
}
