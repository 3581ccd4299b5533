package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class SettingsClickListener2 implements View.OnClickListener {
    private HomepageFragment f = null;

    SettingsClickListener2(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "设置");
        // The settings button opens the profile menu (edit personal info).
        HomepageFragment.openEditPersonalInfo(this.f);
    }
}
