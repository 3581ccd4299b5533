/*
 * Closes the activity holding the private-message user search when its back view is tapped.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    private PrivateMessageUserSearchFragment host;

    SearchBackClickListener(PrivateMessageUserSearchFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        host.activity.finish();
    }
}
