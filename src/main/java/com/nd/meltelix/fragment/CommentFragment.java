/*
 * Shows either the comments that mention the user or the replies to the user. The choice comes
 * from the ARG_MENTION_ME argument, which both loadData and createAdapter read, so the request
 * type and the adapter match. Each request carries an optional id_max taken from the FetchState
 * end time. While the fragment is started, it listens on EventBus for String events. A refresh
 * event resets the FetchState and reloads, and keyboard events either hide the QuickReply bar or
 * hand it to MelteLixMainActivity.popupView.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.api.request.GetMentionMeApi;
import com.nd.meltelix.api.request.ReplyMeRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonPopupWindow;
import com.nd.meltelix.view.QuickReply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends PullRefreshListFragment {

    QuickReply quickReply;
    LinearLayout container;

    private FetchState dataStore = new FetchState();

    /**
     * Argument: true lists the comments that mention me (/reply_api/mentionme, the @-me screen),
     * otherwise the replies to me (/reply_api/replyme).
     */
    static final String ARG_MENTION_ME = "mention_me";

    /**
     * Builds the mention-me variant; a fragment made with the plain constructor has no arguments
     * and shows the replies list.
     */
    public static CommentFragment newMentionMeInstance() {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MENTION_ME, true);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isMentionMe() {
        // False when there are no arguments or the key is absent, which selects the replies-to-me
        // request and CommentListAdapter.
        return getArguments() != null && getArguments().getBoolean(ARG_MENTION_ME);
    }

    // 在页面底部弹出回复操作窗口
    static void showReplyPopup(CommentFragment fragment, String text, long firstId, long secondId) {
        // Relies on fragment.container, which is set in onActivityCreated, as the anchor;
        // PostActionListener receives the text and both ids.
        new CommonPopupWindow(fragment.activity,
                new PostActionListener(fragment, text, firstId, secondId))
                .showAtLocation(fragment.container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(final boolean isRefresh) {
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
        } else {
            Map<String, String> extra = new HashMap<String, String>();
            // Long.MIN_VALUE marks a FetchState with no end time, and in that case the request is
            // sent without an id_max bound.
            long maxId = dataStore.getEndTime();
            if (maxId != Long.MIN_VALUE) {
                extra.put("id_max", String.valueOf(maxId));
            }
            if (isMentionMe()) {
                new GetMentionMeApi().execute(activity, extra, null, new ReplyListResponseHandler(this, isRefresh));
            } else {
                new ReplyMeRequest().execute(activity, extra, null, new CommentLoadHandler(this, isRefresh));
            }
        }
    }

    @Override
    protected final void onDataLoaded(boolean isRefresh, List<?> data) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return isMentionMe() ? new PostReplyAdapter(this) : new CommentListAdapter(this);
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
        // noop
    }

    @Override
    protected final FetchState getDataManager() {
        return dataStore;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout inflated in onCreateView, so fragment_comment must contain
        // the qr and container ids.
        quickReply = (QuickReply) getView().findViewById(R.id.qr);
        container = (LinearLayout) getView().findViewById(R.id.container);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    public void onEventMainThread(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("refresh_comment_list")) {
                // The FetchState is reset before loadData(true), so the id_max read there comes
                // from the reset state rather than from the last loaded page.
                dataStore.reset();
                loadData(true);
            } else if (event.equals("soft_keyboard_hide")) {
                quickReply.setVisibility(View.GONE);
            } else if (event.equals("soft_keyboard_show")) {
                // The bar is not made visible here; it is only stored in the activity's static
                // popupView field.
                MelteLixMainActivity.popupView = quickReply;
            }
        }
    }

    @Override
    public void onStart() {
        // Registration runs from onStart to onStop, so String events posted while the fragment is
        // stopped do not reach onEventMainThread.
        EventBus.getDefault().register(this, String.class);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this, new Class[]{String.class});
        super.onStop();
    }
}
