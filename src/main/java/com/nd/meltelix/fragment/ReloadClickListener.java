package com.nd.meltelix.fragment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private HomepageFragment f = null;

    ReloadClickListener(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        HomepageFragment reload = this.f;
        // Opens the user mark introduction. No click event is reported here.
        HomepageFragment.openUserMarkIntroduce(reload);
    }
}
