/*
 * Fills the flower detail screen from a knowledge response flagged successful. It parses data with
 * Gson into KnowledgeGetResponse and sets the collect state, the image and the brief text. It
 * keeps only the catalogues with a valid icon type and shows them at the activity's selected
 * index. It then wires the favorite click handler and reveals the content view. onFinish ends the
 * pull-to-refresh indicator that FlowerDetailRefreshListener started.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.data.enums.ArticleStyle;
import com.nd.meltelix.data.structure.KnowledgeGetResponse;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class FlowerDetailResponseHandler extends ApiResponseHandler {
	final FlowerDetailActivity activity;

	FlowerDetailResponseHandler(FlowerDetailActivity flowerDetailActivity) {
		activity = flowerDetailActivity;
	}

	@Override
	public final void onSuccess(int statuscode, Header[] headers, JSONObject json) {
        super.onSuccess(statuscode, headers, json);
        if (success) {
            KnowledgeGetResponse response = new com.google.gson.Gson().fromJson(data.toString(), KnowledgeGetResponse.class);
            FlowerDetailActivity.setCollectState(activity, AppUtils.isCollected(response.mResult.mCollectFlag));
            ViewUtil.loadImage(response.mResult.mImageUrl, activity.flowerImage);
            AppUtils.setTextIfNotEmpty(activity.briefView, response.mResult.mBrief);
            List<KnowledgeGetResponse.Result.Catalogue> catalogueList = response.mResult.mCatalogueList;
            // keep only catalogues whose icon type is valid
            List<KnowledgeGetResponse.Result.Catalogue> validCatalogues = new ArrayList<>();
            // A null list yields an empty one, so the list stored in activity.catalogues here is
            // never null.
            if (catalogueList != null) {
                for (KnowledgeGetResponse.Result.Catalogue catalogue : catalogueList) {
                    if (catalogue.getIconType() != ArticleStyle.INVALID) {
                        validCatalogues.add(catalogue);
                    }
                }
            }
            activity.catalogues = validCatalogues;
            FlowerDetailActivity.showCatalogues(activity, true, activity.selectedIndex, activity.catalogues);
            // The favorite toggle only gets its handler here, so it responds to clicks only after
            // the details have loaded.
            activity.collectState.setOnClickListener(new FlowerDetailFavoriteClickListener(this));
            activity.contentView.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public final void onFinish() {
		activity.scrollView.onRefreshComplete();
	}
}
