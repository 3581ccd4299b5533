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
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.GetMentionMeApi;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.QuickReply;
import com.nd.meltelix.view.ReplyPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommentFragment extends PullRefreshListFragment {

    QuickReply quickReply;

    LinearLayout container;

    private FetchState pagingState;

    {
        pagingState = new FetchState();
    }

    // 在页面底部弹出回复操作窗口
    static void showReplyPopup(CommentFragment fragment, String text, long firstId, long secondId) {
        // container is set in onActivityCreated, so this can only be called after that. The window
        // shows at the bottom center of it.
        new ReplyPopupWindow(fragment.activity,
                new ReplyActionListener(fragment, text, firstId, secondId))
                .showAtLocation(fragment.container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(boolean isReload) {
        boolean isNetworkAvailable = ViewUtil.checkNetwork(activity);
        if (!isNetworkAvailable) {
            refreshListView.onRefreshComplete();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        FetchState state = pagingState;
        long id_max = state.getEndTime();
        // Long.MIN_VALUE means there is no end id yet, so id_max is left out and the newest
        // entries are requested.
        if (id_max != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(id_max));
        }

        GetMentionMeApi request = new GetMentionMeApi();
        request.execute(activity, params, null, new ReplyListResponseHandler(this, isReload));
    }

    @Override
    protected final void onDataLoaded(boolean isReload, List<?> data) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new PostReplyAdapter(this);
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final FetchState getDataManager() {
        return pagingState;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // quickReply and container are looked up here, and showReplyPopup and onEventMainThread
        // rely on them.
        quickReply = (QuickReply)getView().findViewById(R.id.qr);
        container = (LinearLayout)getView().findViewById(R.id.container);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View targetView = inflater.inflate(
                R.layout.fragment_comment, container, false);
        return targetView;
    }

    public final void onEventMainThread(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("refresh_comment_list")) {
                // The paging state is reset before reloading, so the request starts over rather
                // than continuing from the stored end id.
                pagingState.reset();
                loadData(true);
            } else if (msg.equals("soft_keyboard_hide")) {
                // When the soft keyboard hides, the quick reply bar is hidden. When it shows, the
                // bar is stored in the activity's static popupView.
                quickReply.setVisibility(View.GONE);
            } else if (msg.equals("soft_keyboard_show")) {
                MelteLixMainActivity.popupView = quickReply;
            }
        }
    }

    @Override
    public final void onStart() {
        EventBus.getDefault().register(this, String.class, new Class[0]);
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this, new Class[]{String.class});
        super.onStop();
    }
}
