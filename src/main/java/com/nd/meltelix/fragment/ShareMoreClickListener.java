/*
 * Handles the share screen's "more" button: it logs a click event, then shows the options popup
 * anchored to the header view, with a GardenOpenListener built around this listener.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.MoreOptionPopup;

final class ShareMoreClickListener implements View.OnClickListener {

    ShareMoreClickListener(GardenDailyRecordShareListFragment self, CommonHeadLMR2 view) {
        this.fragment = self;
        this.header = view;
    }

    GardenDailyRecordShareListFragment fragment;
    private final CommonHeadLMR2 header;

    @Override
    public void onClick(View view) {
        AppUtils.reportClickEvent("share_view", "更多");
        MoreOptionPopup.show(fragment.activity, header, new GardenOpenListener(this));
    }
}
