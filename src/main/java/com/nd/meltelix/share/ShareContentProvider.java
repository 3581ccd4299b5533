package com.nd.meltelix.share;

import android.app.Activity;

import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 内容提供者
 */
public interface ShareContentProvider {

	/** 微信回调 */
	void fillWeiXinContent(Activity activity, WeiXinShareContent content);

	/** 微信朋友圈回调 */
	void fillCircleContent(Activity activity, CircleShareContent content);

	/** 新浪回调 */
	void fillSinaContent(Activity activity, SinaShareContent content);

}
