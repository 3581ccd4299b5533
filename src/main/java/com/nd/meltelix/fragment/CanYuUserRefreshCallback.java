/*
 * Handles a group-member request in the same way as the user-info one. The response's entry list
 * and the refresh flag given at construction go to the fragment's handleResultNow, and the end of
 * loading completes the fragment's pull-to-refresh.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.CanYuUserInfo;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.api.request.GroupMemberCallback;

import java.util.ArrayList;
import java.util.List;

final class CanYuUserRefreshCallback extends GroupMemberCallback {

    private CanYuUserFragment fragment;
    private final boolean refresh;

    CanYuUserRefreshCallback(CanYuUserFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onUserInfoLoaded(CanYuUserInfoTotal canYuUserInfo) {
        List<CanYuUserInfo> userInfos = new ArrayList<>();
        // The list that is forwarded is the one returned by the response, not the empty list made
        // just above.
        userInfos = canYuUserInfo.getCanYuUserInfos();
        fragment.handleResultNow(refresh,userInfos);
    }

    @Override
    public final void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }
}
