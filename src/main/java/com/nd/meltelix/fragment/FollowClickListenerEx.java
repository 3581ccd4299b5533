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
        // Taps are ignored while offline or before the user info has loaded.
        if (ViewUtil.checkNetwork(fragment.activity) && fragment.userInfo != null) {
            // A followed user goes to access$1600, any other to access$1800.
            if (AppUtils.isFollowed(fragment.userInfo.getFollowFlag())) {
                OtherHomepageFragmentExNew.access$1600(fragment);
            } else {
                OtherHomepageFragmentExNew.access$1800(fragment);
            }
        }
    }
}
