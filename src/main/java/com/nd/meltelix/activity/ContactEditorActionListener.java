/*
 * Handles the keyboard's search action in the contact search bar by trimming the typed text and
 * passing it to the host's doSearch, whose return value becomes the handled flag.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ContactEditorActionListener implements TextView.OnEditorActionListener {
    private ContactSearchBarActivity host;

    ContactEditorActionListener(ContactSearchBarActivity activity) {
        this.host = activity;
    }


    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action returns false, so the editor falls back to its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) { // 搜索键
            return false;
        }
        
        String search = host.searchInput.getText().toString().trim();
        return ContactSearchBarActivity.doSearch(host, search);
    }
}
