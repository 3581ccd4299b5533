/*
 * Lets an OtherHomepageFragment react to an IdolStatusHandler reply. The base onSuccess runs
 * first, and a non-200 reply gets only the base handling.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.IdolStatusHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class PageReloadHandler extends IdolStatusHandler {
    PageReloadHandler(final OtherHomepageFragment fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragment fragment;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200) {
            // On a 200 reply only, the inherited isFollowing is handed to onFollowStateChanged.
            fragment.onFollowStateChanged(isFollowing);
        }
    }
}
