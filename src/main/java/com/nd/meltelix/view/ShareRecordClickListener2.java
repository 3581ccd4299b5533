/*
 * Click handler that reports a click event and then calls PostItemTop.openShareRecords. It uses
 * the item, activity, post and GardenPlantData captured at construction.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.AppUtils;

final class ShareRecordClickListener2 implements View.OnClickListener {
    private final GardenPlantData plantData;
    private final Post post;
    private final Activity activity;
    private PostItemTop top;

    ShareRecordClickListener2(final PostItemTop top, final Activity activity, final Post post,
                              final GardenPlantData plantData) {
        this.top = top;
        this.activity = activity;
        this.post = post;
        this.plantData = plantData;
    }

    @Override
    public final void onClick(final View v) {
        // The report is made first, so it is recorded even if opening the records then fails.
        AppUtils.reportClickEvent("dynamic", "植物分享记录");
        PostItemTop.openShareRecords(this.top, this.activity, this.post, this.plantData);
    }
}
