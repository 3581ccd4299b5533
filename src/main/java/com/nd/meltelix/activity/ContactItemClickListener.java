/*
 * Runs a search for a tapped history row in the contact search bar, hiding the keyboard before
 * searching the entry at the clicked position.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nd.meltelix.util.ViewUtil;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    private ContactSearchBarActivity host;

    ContactItemClickListener(ContactSearchBarActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        ViewUtil.hideKeyboard(this.host.activity, this.host.searchInput);
        // The clicked position is used as an index into host.history, not into the adapter's own
        // items.
        ContactSearchBarActivity.doSearch(this.host, (String) this.host.history.get(position));
    }
}
