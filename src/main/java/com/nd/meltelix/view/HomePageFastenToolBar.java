/*
 * Inflates the home page shortcut bar and wires its three icons at construction. The
 * question-and-answer and free-share icons open their screens directly. The score market icon goes
 * through LoginChecker before its callback opens the points-exchange page. All three listeners are
 * ThrottledClickListener subclasses.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

/**
 * 首页快捷导航栏
 */
public final class HomePageFastenToolBar extends LinearLayout {
	private ImageView faqIcon;
	private ImageView freeShareIcon;
	private ImageView scoreMarketIcon;

	public HomePageFastenToolBar(Context context) {
		super(context);
		View root = LayoutInflater.from(context).inflate(
				R.layout.view_home_page_fasten_tool_bar, this, true);
		faqIcon = (ImageView) root.findViewById(R.id.iv_faq_signpost);
		freeShareIcon = (ImageView) root
				.findViewById(R.id.iv_free_share_signpost);
		scoreMarketIcon = (ImageView) root
				.findViewById(R.id.iv_score_market_signpost);

		faqIcon.setOnClickListener(new FaqClickListener(this, context));
		freeShareIcon.setOnClickListener(new FreeShareClickListener(this,
				context));
		scoreMarketIcon.setOnClickListener(new ScoreMarketClickListener(this,
				context));
	}

}
