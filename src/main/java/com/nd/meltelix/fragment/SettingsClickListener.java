/*
 * Handles the settings button: it logs a "设置" click and opens EditPersonalInfoActivity for a
 * result under request code 1010, which PersonalHomeFragment.onActivityResult checks for an
 * after_logout flag.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.util.AppUtils;

// 设置按钮点击监听
final class SettingsClickListener implements View.OnClickListener {

    private PersonalHomeFragment owner;

    SettingsClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("Myhome", "设置");
        Intent intent = new Intent(owner.activity, EditPersonalInfoActivity.class);
        owner.startActivityForResult(intent, 1010);
    }
}
