/*
 * Pull-to-refresh list page of replies to the user's posts. loadData builds request parameters
 * from a FetchState cursor and sends a MentionMeReplyRequest; its callback hands results to
 * handleResponse and ends the refresh. Between onStart and onStop the fragment receives String
 * events from EventBus, and a refresh_comment_list event resets the cursor and reloads.
 * onActivityCreated looks up the quick-reply box and container that the reply popup and keyboard
 * helpers use later.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.MentionMeReplyRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.QuickReply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【消息】【回复】回复我的帖子列表页面
 */
public final class MentionMeReplyFragment extends PullRefreshListFragment {
    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void onDataLoaded(boolean refresh, List<?> response) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new MentionMeReplyAdapter(this);
    }

    @Override
    protected final FetchState getDataManager() {
        return cursor;
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final void loadData(boolean refresh) {
        if (ViewUtil.checkNetwork(activity)) {
            final Map<String, String> params = new HashMap<>();
            // Long.MIN_VALUE marks an unset end time; in that case id_max is left out of the
            // parameters.
            final long afterTime = cursor.getEndTime();
            if (afterTime != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(afterTime));
            }

            final MentionMeReplyRequest request = new MentionMeReplyRequest();
            request.execute(activity, params, null, new MentionMeReplyCallback(this, refresh));
        } else {
            // Without network the refresh animation is ended at once, so the list does not stay in
            // the loading state.
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onActivityCreated(@Nullable final Bundle state) {
        super.onActivityCreated(state);
        // getView() is available here because onCreateView always returns the inflated layout.
        replyView = (QuickReply) getView().findViewById(R.id.qr);
        container = (LinearLayout) getView().findViewById(R.id.container);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mention_me_reply, container, false);
    }

    private FetchState cursor = new FetchState();
    QuickReply replyView;
    LinearLayout container;

    @SuppressWarnings("unused")
    public final void onEventMainThread(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("refresh_comment_list")) {
                // The cursor is reset before loadData reads its end time for the new request.
                cursor.reset();
                loadData(true);
            }
        }
    }

    @Override
    public final void onStart() {
        // Registration covers only String events and is paired with unregister in onStop, so
        // events arrive only while the fragment is started.
        de.greenrobot.event.EventBus.getDefault().register(this, String.class, new Class[0]);
        super.onStart();
    }

    @Override
    public final void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{String.class});
        super.onStop();
    }

}
