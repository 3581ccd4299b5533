/*
 * Click handler for a top-level catalogue entry. One specially tagged entry opens a web page in
 * CommonCordovaActivity. Every other entry starts PlantEncyclopediaCatalogue2Activity with the
 * entry stored under key_pe_data.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.PlantEncyclopediaCatalogue2Activity;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.flavor.RpcRequests;
import com.umeng.analytics.MobclickAgent;

final class CatalogueItemClickListener implements View.OnClickListener {
    private final Activity activity;

    private final PlantCatalogueData data;

    CatalogueItemClickListener(CatalogueItemView itemView, Activity activity, PlantCatalogueData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The tag comes from the Umeng online config parameter and falls back to a string resource
        // when that is empty. Under a proxy config, a separate resource replaces both.
        String breedTag = MobclickAgent.getConfigParams(activity, "weburl_plant_breed_tag");
        if( TextUtils.isEmpty(breedTag) ){
            breedTag = activity.getString(R.string.url_plant_breed_tag);
        }
        String breedTag_sim=RpcRequests.isProxyConfig() ? activity.getString(R.string.url_plant_breed_tag_sim) : breedTag;
        
        // Matching uses exact equality with mName, so any difference in case or spacing sends the
        // entry down the catalogue branch. The URL is resolved in the same order as the tag:
        // config, then resource fallback, then the proxy override.
        if (breedTag_sim.equals(data.mName)) {
            String breedUrl = MobclickAgent.getConfigParams(activity, "weburl_plant_breed");
            if( TextUtils.isEmpty(breedUrl) ){
                breedUrl = activity.getString(R.string.url_plant_breed);
            }
            String breedUrl_sim = RpcRequests.isProxyConfig() ? activity.getString(R.string.url_plant_breed_sim) : breedUrl;
            CommonCordovaActivity.startWithTitle(activity, true, breedUrl_sim);
        } else {
            Intent i = new Intent(activity, PlantEncyclopediaCatalogue2Activity.class);
            i.putExtra("key_pe_data", data);
            activity.startActivity(i);
        }
    }
}
