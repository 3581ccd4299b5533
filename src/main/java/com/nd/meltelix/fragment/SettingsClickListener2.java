package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class SettingsClickListener2 implements View.OnClickListener {
    private HomepageFragment f = null;

    SettingsClickListener2(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        AppUtils.reportClickEvent("my_home", "设置");
        HomepageFragment openSettings = this.f;
        // openSettings is called on the fragment, with that same fragment passed as its argument.
        openSettings.openSettings(openSettings);
    }
}
