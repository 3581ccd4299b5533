/*
 * On a click, toggles following of the shown user through the static request helpers of
 * OtherHomepageFragmentExNew, choosing one from the follow flag in fragment.userInfo.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

final class FollowClickListenerEx implements View.OnClickListener {
    FollowClickListenerEx(final OtherHomepageFragmentExNew fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragmentExNew fragment;

    @Override
    public final void onClick(final View view) {
        // Clicks made before userInfo arrives, or when checkNetwork returns false, do nothing.
        if (ViewUtil.checkNetwork(fragment.activity) && fragment.userInfo != null) {
            // A followed user is unfollowed, any other is followed.
            if (AppUtils.isFollowed(fragment.userInfo.getFollowFlag())) {
                OtherHomepageFragmentExNew.sendUnfollowRequest(fragment);
            } else {
                OtherHomepageFragmentExNew.sendFollowRequest(fragment);
            }
        }
    }
}
