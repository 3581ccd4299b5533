/*
 * Callback for a user search. A failure shows a toast; an empty result shows another toast and
 * leaves the list unchanged. Otherwise the users go to the fragment, stamped with the current
 * time. The refresh flag chosen at construction tells the fragment whether to replace its list.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.api.request.UserListCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

/**
 * 用户搜索处理。
 *
 */
final class UserSearchHandler extends UserListCallback {
    /** 是否刷新数据。 */
    private final boolean refresh;
    private UserSearchFragment fragment;

    /**
     * 构造函数。
     *
     * @param clear 是否刷新数据。
     */
    UserSearchHandler(UserSearchFragment userSearchFragment, final boolean clear) {
        fragment = userSearchFragment;
        refresh = clear;
    }

    @Override
    public final void onFailure(final HttpResult result) {
        Toast.makeText(fragment.activity, R.string.search_person_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onUsersLoaded(final List<PaginationUserInfo> users) {
        // A null result is treated the same as an empty one, and handleResponseAt is not called.
        if (users == null || users.isEmpty()) {
            Toast.makeText(fragment.activity, R.string.search_person_empty, Toast.LENGTH_SHORT).show();
        } else {
            // The stamp is the device clock in milliseconds, taken when the results arrive.
            long searchTime = System.currentTimeMillis(); // 时间戳。
            fragment.handleResponseAt(refresh, searchTime, users);
        }
    }

    @Override
    public final void hideLoading() {
        // 下拉刷新完成。
        fragment.refreshListView.onRefreshComplete();
    }
}
