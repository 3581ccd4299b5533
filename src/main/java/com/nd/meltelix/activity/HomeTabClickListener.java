/*
 * Throttled click handler for the main home tab. It reports a "my_home" click event and switches
 * the tab host to "homepage" only when another tab is current, so tapping the current tab changes
 * nothing.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ThrottledClickListener;

final class HomeTabClickListener extends ThrottledClickListener {

    private MelteLixMainActivity activity;

    HomeTabClickListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick(View view) {
        AppUtils.reportClickEvent("my_home", "\u9996\u9875");
        if (!"homepage".equals(this.activity.tabHost.getCurrentTabTag())) {
            this.activity.tabHost.setCurrentTabByTag("homepage");
        }
    }
}
