/*
 * Back button for the personal-info screen; it reports a click event under the Myset category
 * before finishing.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class PersonalInfoBackListener implements View.OnClickListener {

    private EditPersonalInfoActivity activity;

    PersonalInfoBackListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	AppUtils.reportClickEvent("Myset", "返回");
        activity.finish();
    }
}
