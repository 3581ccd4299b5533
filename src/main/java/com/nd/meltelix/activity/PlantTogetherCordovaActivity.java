/*
 * A Cordova page whose back action reads the activity tag from the start URL's "tagname" query
 * parameter, runs a login check, and then hands the tag to PlantTogetherLabelCallback.
 * openLabelDetail loads that tag's posts through LabelDetailActivity.
 */
package com.nd.meltelix.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.LoginChecker;

public class PlantTogetherCordovaActivity extends CommonCordovaActivity {
	LabelInfo labelInfo;
	
	void openLabelDetail(String tagName) {
		LabelDetailActivity.requestPosts(this, tagName, new PlantTogetherLabelLoadListener(this, tagName));
	}
	
	@Override
	public final String getActionText() {
		return "进入活动";
	}
	
	@Override
	public final void onBack() {
		String tagName = "";
		
		// A malformed start URL is swallowed and leaves tagName empty, so the toast branch runs.
		try {
			Uri startUri = Uri.parse(getStartUrl());
			tagName = startUri.getQueryParameter("tagname");
		} catch (Exception ex) {
			// ignore exception
		}
		
		// A missing query parameter comes back as null, which TextUtils.isEmpty also treats as
		// empty.
		if (TextUtils.isEmpty(tagName)) {
			Toast.makeText(this, "未知活动", Toast.LENGTH_LONG).show();
		} else { // find the label info
			LoginChecker.checkLogin(this, new PlantTogetherLabelCallback(this, tagName));
		}
	}
}
