/*
 * Applies a follow or unfollow reply to OtherHomepageFragmentExNew by rewriting the user's follow
 * flag from the reply status and refreshing the follow state. A reply that arrives before userInfo
 * is set is dropped.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.json.JSONObject;

final class FollowResponseHandlerEx extends com.loopj.android.http.JsonHttpResponseHandler {
    FollowResponseHandlerEx(final OtherHomepageFragmentExNew fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragmentExNew fragment;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200) {
            try {
                if (fragment.userInfo != null) {
                    final int status = response.getInt("status");
                    // Status 1 or 3 gives flag 1 and any other status gives 0; for example, 3
                    // becomes 1 and 2 becomes 0.
                    final int newFollowFlag = status == 1 || status == 3 ? 1 : 0;
                    fragment.userInfo.setFollowFlag(newFollowFlag);
                    fragment.updateFollowState();
                }
            } catch (Exception ignored) {}
        }
    }
}
