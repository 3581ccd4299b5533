/*
 * Lists the posts of one user. newInstance puts the user id in the arguments, and
 * onActivityCreated reads it back. loadData sends a GetTopicUserApi request with uid and an
 * optional id_max, and UserPostsResponseHandler delivers the posts and ends the refresh.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.nd.meltelix.api.request.GetTopicUserApi;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户帖子列表界面。
 * 
 */
public final class UserPostsFragment extends BaseUserListFragment {

    /**
     * 初始化用户帖子列表界面。
     */
    public static Fragment newInstance(final long userId) {
        Fragment fragment = new UserPostsFragment();
        Bundle args = new Bundle();
        args.putLong("query_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final int getTitleRes() {
        return Integer.MIN_VALUE;
    }

    /** 用户id。 */
    private long userId;

    @Override
    public final void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing argument leaves userId at Long.MIN_VALUE, and that value is then sent as uid.
        userId = getArguments().getLong("query_user_id", Long.MIN_VALUE);
    }

    @Override
    protected final void loadData(final boolean clear) {
        if (!ViewUtil.checkNetwork(activity)) {
            // Without a network, the pull-to-refresh animation is stopped and no request is sent.
            refreshListView.onRefreshComplete();
            return;
        }

        // 请求参数
        Map<String, String> params = new HashMap<String, String>();

        // 查询用户
        params.put("uid", String.valueOf(userId));

        // 最大ID。
        long lastId = getDataManager().getEndTime();
        // Long.MIN_VALUE marks an unknown end, so the request leaves out id_max and fetches from
        // the newest post.
        if (lastId != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(lastId));
        }

        // 发送HTTP请求
        GetTopicUserApi api = new GetTopicUserApi();
        api.execute(activity, params, null, new UserPostsResponseHandler(this, clear));
    }
}
