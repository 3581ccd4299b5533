/*
 * Clears the home page search bar's edit field when the clear control is tapped, by setting its
 * text to an empty string.
 */
package com.nd.meltelix.view;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
    private HomePageSearchBar searchBar;
    SearchClearClickListener(HomePageSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View v) {
        searchBar.searchEditText.setText("");
    }
}
