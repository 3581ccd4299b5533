/*
 * Submit button that trims the search field and passes the text to
 * HomePageSearchBarActivity.search; whitespace-only input arrives there as an empty string.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class SearchBarSubmitListener implements View.OnClickListener {

    private HomePageSearchBarActivity activity;

    SearchBarSubmitListener(HomePageSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = activity.searchEdit.getText().toString().trim();
        HomePageSearchBarActivity.search(activity, keyword);
    }

}
