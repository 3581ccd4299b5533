/*
 * Back button for the search bar screen; it hides the keyboard from the search field before
 * finishing so the keyboard isn't left open.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class SearchBarBackListener implements View.OnClickListener {

    private HomePageSearchBarActivity activity;

    SearchBarBackListener(HomePageSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.hideKeyboard(activity.activity, activity.searchEdit);

        activity.finish();
    }

}
