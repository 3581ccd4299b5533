/*
 * Shares content to one platform through the Umeng social service. share prefers the service held
 * by a ShareBaseActivity, else obtains one, registers Sina SSO and both WeChat handlers, then
 * assignContent builds the content type for the platform, lets the provider fill it and posts it.
 * Sina posts directly only with a valid unexpired token; otherwise OAuth runs first and
 * SinaAuthListener shares on success. Platforms other than WeChat, WeChat circle and Sina only
 * show a toast.
 */
package com.nd.meltelix.share;

import android.app.Activity;
import android.widget.Toast;

import com.nd.meltelix.activity.ShareBaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享帮助类
 */
public final class ShareHelper {

	/**
	 * Both WeChat handlers in addCustomPlatforms are built with this id and key.
	 */
	private static String wechatAppId = "YOUR_WECHAT_APP_ID";
	private static String wechatAppKey = "YOUR_WECHAT_APP_SECRET";

	/** 获取分享服务 */
	public static UMSocialService getSocialService() {
		return UMServiceFactory.getUMSocialService("com.umeng.share");
	}

	public static void share(Activity activity, SHARE_MEDIA media,
			ShareContentProvider provider) {
		// A null activity or media is a silent no-op; a null provider is allowed and yields
		// unfilled content.
		if (activity == null || media == null) {
			return;
		}
		UMSocialService service = null;
		if (activity instanceof ShareBaseActivity) {
			service = ((ShareBaseActivity) activity).socialService;
		}
		// Covers both a plain Activity and a ShareBaseActivity whose socialService field is null.
		if (service == null) {
			service = ShareHelper.getSocialService();
		}
		// Handlers are registered on every call, before content is set and posted.
		addCustomPlatforms(activity, service);
		assignContent(activity, service, media, provider);
	}

	private static void assignContent(Activity activity,
			UMSocialService service, SHARE_MEDIA media,
			ShareContentProvider provider) {
		if (activity == null || service == null || media == null) {
			return;
		}
		// Stays null for any unsupported platform, which leads to the toast below.
		BaseShareContent content = null;
		if (SHARE_MEDIA.WEIXIN.equals(media)) {
			WeiXinShareContent c = new WeiXinShareContent();
			content = c;
			if (provider != null) {
				provider.fillWeiXinContent(activity, c);
			}
		} else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(media)) {
			CircleShareContent c = new CircleShareContent();
			content = c;
			if (provider != null) {
				provider.fillCircleContent(activity, c);
			}
		} else if (SHARE_MEDIA.SINA.equals(media)) {
			SinaShareContent c = new SinaShareContent();
			content = c;
			if (provider != null) {
				provider.fillSinaContent(activity, c);
			}
		}
		if (content == null) {
			Toast.makeText(activity, "暂不支持[" + media + "]平台的分享.",
					Toast.LENGTH_SHORT).show();
		} else {
			// Content is set before posting or OAuth, so SinaAuthListener can later share it
			// without receiving it again.
			service.setShareMedia(content);
			SnsPostListener listener = new EmptySnsPostListener();
			if (SHARE_MEDIA.SINA.equals(media)) {
				if (OauthHelper.isAuthenticatedAndTokenNotExpired(activity, SHARE_MEDIA.SINA)) {
					service.directShare(activity, SHARE_MEDIA.SINA, listener);
				} else {
					service.doOauthVerify(activity, SHARE_MEDIA.SINA, new SinaAuthListener(activity, service, listener));
				}
			} else {
				// WeChat and WeChat circle go through postShare.
				service.postShare(activity, media, listener);
			}
		}
	}

	private static void addCustomPlatforms(Activity activity,
			UMSocialService service) {
		if (activity == null || service == null)
			return;
		/** 新浪SSO */
		service.getConfig().setSsoHandler(new SinaSsoHandler());

		/* 微信 */
		UMWXHandler wxHandler = new UMWXHandler(activity, wechatAppId,
				wechatAppKey);
		wxHandler.addToSocialSDK();
		/* 朋友圈 */
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, wechatAppId,
				wechatAppKey);
		// The second handler is flagged for the circle, so friend chat and circle are both
		// registered.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
}
