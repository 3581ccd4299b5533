/*
 * Login callback for a home page icon that opens the points-exchange web page in
 * CommonCordovaActivity with a title bar. The address is the remote "weburl_exchange" config
 * value, or the url_integral_exchange resource if that is empty. It is always the SIM resource
 * when RpcRequests.isProxyConfig() is true.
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

final class HomePageIconIntegralCallback extends LoginCallback {

	private final Context context;

	HomePageIconIntegralCallback(HomePageIconView iconView,	Context context) {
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

        // If all sources are empty, nothing happens. A non-Activity context still reports the
        // event but opens no page.
        if (!TextUtils.isEmpty(embeddedUrlTemplate)) {
        	// 统计数据
    		AppUtils.reportClickEvent("Homepage", "积分兑换");
        	if (context instanceof Activity) {
        		CommonCordovaActivity.startWithTitle((Activity) context, true, embeddedUrlTemplate);
        	}
        }
	}

}
