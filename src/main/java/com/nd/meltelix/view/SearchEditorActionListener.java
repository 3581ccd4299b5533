/*
 * Editor action handler for PrivateMessageUserSearchBar that runs the bar's search on any IME
 * action or key event. It returns true so the event counts as handled.
 */
package com.nd.meltelix.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private PrivateMessageUserSearchBar bar;

    SearchEditorActionListener(PrivateMessageUserSearchBar me) {
        this.bar = me;
    }

    @Override
    public final boolean onEditorAction(final TextView v,
            final int actionId, final KeyEvent event) {
        PrivateMessageUserSearchBar.searchInput(this.bar);
        return true;
    }

}
