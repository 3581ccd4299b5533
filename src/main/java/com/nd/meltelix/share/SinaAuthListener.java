/*
 * Shows a toast for each stage of Sina Weibo authorization and, once it completes, shares the
 * content already set on the service. It keeps the activity, service and listener from ShareHelper
 * so the later share uses the same ones. Errors and cancellation only toast; nothing is shared
 * then.
 */
package com.nd.meltelix.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * 新浪微博授权回调
 */
final class SinaAuthListener implements UMAuthListener {

	private final Activity activity;
	private final UMSocialService service;
	private final SnsPostListener listener;

	SinaAuthListener(Activity activity, UMSocialService service, SnsPostListener listener) {
		this.activity = activity;
		this.service = service;
		this.listener = listener;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		Toast.makeText(activity, "新浪微博，授权开始", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(activity, "新浪微博，授权完成", Toast.LENGTH_SHORT).show();
		// directShare fits here because the token was just obtained.
		service.directShare(activity, SHARE_MEDIA.SINA, listener);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(activity, "新浪微博，授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity, "新浪微博，授权取消", Toast.LENGTH_SHORT).show();
	}

}
