/*
 * Logs the homepage click and opens a diary list web page for the current user in
 * CommonCordovaActivity.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

final class PlantCareClickListener implements View.OnClickListener {
    private HomepageFragment f = null;

    PlantCareClickListener(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "养护方案");
        // The relative page path carries the user id as the lookuid query value, e.g. user id 42
        // gives diary_list/flowerlist.html?lookuid=42.
        String url = "diary_list/flowerlist.html?lookuid=" + UserSessionManager.INSTANCE.getUserId();
        CommonCordovaActivity.startUrl(this.f.activity, url);
    }
}
