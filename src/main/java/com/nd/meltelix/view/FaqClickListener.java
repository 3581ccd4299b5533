/*
 * Throttled click handler for the toolbar's question-and-answer icon. It reports a "Homepage"
 * click event, then opens LabelDetailActivity with LoginConfig.heartbeatInterval passed as the
 * "label_id" extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginConfig;
import com.nd.meltelix.util.ThrottledClickListener;

final class FaqClickListener extends ThrottledClickListener {
	private final Context context;
	private HomePageFastenToolBar toolBar;

	FaqClickListener(HomePageFastenToolBar toolBar, Context context) {
		super();
		this.toolBar = toolBar;
		this.context = context;
	}

	@Override
	public final void onThrottledClick(View v) {
		// 统计数据
		AppUtils.reportClickEvent("Homepage", "有问即答");
		// 跳转
		Intent intent = new Intent(context, LabelDetailActivity.class);
		// Icon type 1 in HomePageIconClickListener uses the same key and value, so both entries
		// open the same label.
		intent.putExtra("label_id", LoginConfig.heartbeatInterval);
		context.startActivity(intent);
	}
}
