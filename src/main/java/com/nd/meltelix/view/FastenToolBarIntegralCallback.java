/*
 * Called through LoginChecker.checkLogin by ScoreMarketClickListener. It picks the points-exchange
 * web address and opens it in CommonCordovaActivity with a title bar. The address comes from the
 * remote config parameter "weburl_exchange" and falls back to a string resource. It is replaced by
 * the SIM resource whenever RpcRequests reports a proxy config.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;
import com.umeng.analytics.MobclickAgent;

final class FastenToolBarIntegralCallback extends LoginCallback {

	private final Context context;

	FastenToolBarIntegralCallback(HomePageFastenToolBar toolBar, Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		String embeddedUrlTemplate = MobclickAgent.getConfigParams(context, "weburl_exchange");
        if (TextUtils.isEmpty(embeddedUrlTemplate)){
        	embeddedUrlTemplate = context.getString(R.string.url_integral_exchange);
        }

        if (RpcRequests.isProxyConfig()) {
        	// 如果是SIM环境，把URL换成SIM环境的
        	embeddedUrlTemplate = context.getString(R.string.url_integral_exchange_sim);
        }

        // If every source is empty, nothing is reported or opened. A non-Activity context still
        // reports the click but opens no page.
        if (!TextUtils.isEmpty(embeddedUrlTemplate)) {
        	// 统计数据
    		AppUtils.reportClickEvent("Homepage", "积分兑换");
        	if (context instanceof Activity) {
        		CommonCordovaActivity.startWithTitle((Activity) context, true, embeddedUrlTemplate);
        	}
        }
	}
}
