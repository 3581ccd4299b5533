/*
 * Lets an OtherHomepageFragment react to an IdolStatusHandler reply. super.onSuccess runs first,
 * so the isFollowing read here is whatever the base handler left after this reply, and a non-200
 * reply gets only the base handling.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.IdolStatusHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ListReloadHandler extends IdolStatusHandler {
    ListReloadHandler(final OtherHomepageFragment fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragment fragment;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject
            response) {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200) {
            // Same as PageReloadHandler: on a 200 reply only, the inherited isFollowing goes to
            // onFollowStateChanged.
            fragment.onFollowStateChanged(isFollowing);
        }
    }
}
