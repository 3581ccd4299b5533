/*
 * Fills the Sina, WeChat and WeChat circle share contents for one plant note. Each fill method
 * first builds the note link with buildShareUrl, then formats text from the session user's
 * nickname and the plant name. A null plant or note gives an empty name or id instead of failing.
 */
package com.nd.meltelix.share;

import android.app.Activity;
import android.text.TextUtils;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.flavor.RpcRequests;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.HashMap;
import java.util.Map;

/**
 * 植物日记分享内容提供者
 */
public final class PlantNoteShareProvider implements ShareContentProvider {

	private GardenPlantData plant;
	private GardenNoteData note;

	public PlantNoteShareProvider(GardenPlantData plant, GardenNoteData note) {
		this.plant = plant;
		this.note = note;
	}

	private String buildShareUrl(Activity activity) {
		String url = MobclickAgent.getConfigParams(
				activity, "weburl_plant_note_share");
		// An empty or missing online config value falls back to the bundled URL resource.
		if (TextUtils.isEmpty(url)) {
			url = activity.getString(R.string.url_plant_note_share);
		}
		// Checked last, so under a proxy config the separate URL resource overrides both the
		// config value and the default.
		if (RpcRequests.isProxyConfig()) {
			url = activity.getString(R.string.url_plant_note_share_sim);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// A null note still sends plant_note_id, with an empty value.
		params.put("plant_note_id", note == null ? "" : note.noteid);
		return CacheUtils.buildUrl(url, null, params);
	}

	@Override
	public void fillSinaContent(Activity activity, SinaShareContent content) {
		String url = buildShareUrl(activity);
		// Sina gets no separate target URL, so the link is embedded in the single text, after the
		// nickname and plant name.
		String shareText = String.format("%s 的 %s 日记，更多内容请戳  %s。 @花满城  爱在心，花满城。",
				UserSessionManager.INSTANCE.getNickname(),
				plant == null ? "" : plant.name, url);
		content.setShareContent(shareText);
	}
	
	@Override
	public void fillCircleContent(Activity activity, CircleShareContent content) {
		String url = buildShareUrl(activity);
		String shareText = String.format("%s 的 %s 日记", 
				UserSessionManager.INSTANCE.getNickname(),
				plant == null ? "" : plant.name);
		// Both WeChat variants carry a title, a fixed slogan, the launcher icon and the link as
		// separate fields.
		UMImage myImage = new UMImage(activity, R.drawable.ic_launcher);
		content.setTitle(shareText); 
		content.setShareContent("爱在心，花满城。");
		content.setShareImage(myImage);
		content.setTargetUrl(url);
	}	

	@Override
	public void fillWeiXinContent(Activity activity, WeiXinShareContent content) {
		String url = buildShareUrl(activity);
		String shareText = String.format("%s 的 %s 日记", 
				UserSessionManager.INSTANCE.getNickname(),
				plant == null ? "" : plant.name);
		UMImage myImage = new UMImage(activity, R.drawable.ic_launcher);
		content.setTitle(shareText); 
		content.setShareContent("爱在心，花满城。");
		content.setShareImage(myImage);
		content.setTargetUrl(url);
	}
}
