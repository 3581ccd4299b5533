/*
 * Applies a follow or unfollow reply to OtherHomepageFragment by rewriting the user's follow flag
 * from the reply status and refreshing the follow button.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FollowResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    FollowResponseHandler(final OtherHomepageFragment fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragment fragment;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200) {
            try {
                final int status = response.getInt("status");
                // Status 1 or 3 gives flag 1 and any other status gives 0, so 2 becomes 0. A
                // missing status throws JSONException, which is ignored and leaves the flag and
                // button unchanged.
                final int newFollowFlag = status == 1 || status == 3 ? 1 : 0;
                fragment.userInfo.setFollowFlag(newFollowFlag);
                fragment.updateFollowButton();
            } catch (JSONException ignored) {
            }
        }
    }
}
