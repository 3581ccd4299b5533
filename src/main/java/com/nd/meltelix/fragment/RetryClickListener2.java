/*
 * Click handler that calls HomepageFragment's static openUserMarkIntroduce with its fragment; like
 * ReloadClickListener, it reports no click event.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    private HomepageFragment f = null;

    RetryClickListener2(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomepageFragment reload = this.f;
        HomepageFragment.openUserMarkIntroduce(reload);
    }
}
