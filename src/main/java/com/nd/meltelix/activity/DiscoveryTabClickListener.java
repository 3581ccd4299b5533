/*
 * Throttled click handler for the main screen's discovery tab. It reports a "my_home" click event,
 * then switches the tab host to "discovery" unless that tab is already current.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ThrottledClickListener;

final class DiscoveryTabClickListener extends ThrottledClickListener {

    private MelteLixMainActivity activity;

    DiscoveryTabClickListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick(View view) {
        AppUtils.reportClickEvent("my_home", "\u53d1\u73b0");
        if (!"discovery".equals(this.activity.tabHost.getCurrentTabTag())) {
            this.activity.tabHost.setCurrentTabByTag("discovery");
        }
    }
}
