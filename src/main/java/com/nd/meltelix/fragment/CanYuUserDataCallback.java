/*
 * Receives the result of a user-info request and passes its entries to the fragment's
 * handleResultNow, together with the refresh flag fixed at construction. When loading ends, it
 * stops the pull-to-refresh indicator on the fragment's list.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.CanYuUserInfo;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.api.request.UserInfoTotalCallback;

import java.util.ArrayList;
import java.util.List;

final class CanYuUserDataCallback extends UserInfoTotalCallback {

    private CanYuUserFragment fragment;
    private final boolean refresh;

    CanYuUserDataCallback(CanYuUserFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onUserInfoLoaded(CanYuUserInfoTotal canYuUserInfo) {
        // The new ArrayList is replaced at once, so what reaches the fragment is whatever list the
        // response object returns.
        List<CanYuUserInfo> userInfos = new ArrayList<>();
        userInfos = canYuUserInfo.getCanYuUserInfos();
        fragment.handleResultNow(refresh,userInfos);
    }

    @Override
    public final void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }
}
