/*
 * On a click, toggles following of the shown user through OtherHomepageFragment, choosing the
 * request from the follow flag in owner.userInfo.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

final class FollowClickListener implements View.OnClickListener {
    FollowClickListener(final OtherHomepageFragment owner) {
        this.owner = owner;
    }

    private OtherHomepageFragment owner;

    @Override
    public final void onClick(final View view) {
        // No request is made unless checkNetwork returns true, and owner.userInfo must already be
        // set at this point.
        if (ViewUtil.checkNetwork(owner.activity)) {
            // Toggles the follow state: a followed user is unfollowed, otherwise followed.
            if (AppUtils.isFollowed(owner.userInfo.getFollowFlag())) {
                owner.requestIdolRelation();
            } else {
                owner.requestIdolToggle();
            }
        }
    }
}
