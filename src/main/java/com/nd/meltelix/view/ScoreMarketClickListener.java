/*
 * Throttled handler for the toolbar's score market icon. Each click passes a new
 * FastenToolBarIntegralCallback to LoginChecker.checkLogin, and that callback's onLoginResult
 * opens the exchange page.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ThrottledClickListener;

final class ScoreMarketClickListener extends ThrottledClickListener {
	private HomePageFastenToolBar toolBar;
	private final Context context;

	ScoreMarketClickListener(HomePageFastenToolBar toolBar, Context context) {
		super();
		this.toolBar = toolBar;
		this.context = context;
	}

	@Override
	public final void onThrottledClick(View v) {
		LoginCallback callback = new FastenToolBarIntegralCallback(toolBar,
				context);
		LoginChecker.checkLogin(context, callback);
	}

}
