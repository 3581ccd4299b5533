/*
 * Fans list screen built on PullRefreshListFragment. It supplies the layout, the list view id and
 * a FansAdapter. After the base class has built the list, it picks the user id to show and sets up
 * the header. Subclasses decide how pages load, and they can hide the header or the follow buttons
 * by overriding the two visibility hooks.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.CommonHeadLM;

public abstract class FansFragment2 extends PullRefreshListFragment {

    protected long userId;

    /**
     * Before onActivityCreated the adapter is still null, and the instanceof test then skips the
     * call.
     */
    public final void updateFollowFlag(long userId, int followFlag) {
        if(adapter instanceof FansAdapter) {
            ((FansAdapter) adapter).updateFollowFlag(userId, followFlag);
        }
    }

    @Override
    protected final int getListViewId() {
        // Read by the base class's onActivityCreated to find the pull-to-refresh list in the
        // fragment_fans layout.
        return R.id.iv;
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new FansAdapter(this, activity);
    }

    protected boolean isHeaderVisible() {
        return true;
    }

    protected boolean isFollowButtonVisible() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent data = activity.getIntent();
        // The user id comes from the launching intent's user_id extra, and falls back to the
        // session's id when the extra or the intent is missing.
        if(data == null) {
            userId = UserSessionManager.INSTANCE.getUserId();
        } else {
            long defUid = UserSessionManager.INSTANCE.getUserId();
            userId = data.getLongExtra("user_id", defUid);
        }
        CommonHeadLM cha = (CommonHeadLM)getView().findViewById(R.id.head);
        if(isHeaderVisible()) {
            cha.setVisibility(View.VISIBLE);
            cha.setLeftIcon(R.drawable.sl_btn_return);
            cha.setLeftClickListener(new BackClickListener3(this));
            Intent intent = activity.getIntent();
            if(intent != null) {
                // Integer.MIN_VALUE marks a missing title extra, and in that case the header keeps
                // its current title.
                int titleId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
                if(titleId != Integer.MIN_VALUE) {
                    cha.setTitleResId(titleId);
                }
            }
            return;
        }
        cha.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fans, container, false);
    }
}
