/*
 * Result list for a private-message user search (deprecated). It reads search_text from the host
 * intent and sends it to SearchUserApi on each load, passing the outcome to
 * PrivateMessageSearchCallback with the refresh flag. A chosen user is opened through
 * UserInfoDialog.startTalk, and the header's back button uses
 * PrivateMessageUserSearchResultCloseListener.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.SearchUserApi;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.List;

@Deprecated
public class PrivateMessageUserSearchResultFragment
        extends PullRefreshListFragment {
    private FetchState pageData = new FetchState();
    /**
     * Replaced only in onActivityCreated; an empty or missing text closes the screen.
     */
    private String searchText = "";

    final void openTalk(UserInfo info) {
        UserInfoDialog.startTalk(activity, info);
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void onDataLoaded(boolean offset, List<?> data) {

    }

    @Override
    protected final void loadData(boolean b) {
        // Offline, the refresh indicator is closed instead of sending a query.
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
            return;
        }
        // The search text and pageData go with every request; b is only forwarded to the callback.
        SearchUserApi.searchUsers(activity, pageData, searchText,
                new PrivateMessageSearchCallback(this, b));
    }

    @Override
    protected final void onViewReady() {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new PrivateMessageSearchResultAdapter(this);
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
        return pageData;
    }

    @Override
    public void onActivityCreated(
            @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getHostIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty below
            // treats null and empty alike.
            searchText = intent.getStringExtra("search_text");
        }
        else {
            searchText = "";
        }
        View root = getView();
        CommonHeadLMR2 head = (CommonHeadLMR2) root.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PrivateMessageUserSearchResultCloseListener(this));
        head.setTitleResId(R.string.string_private_message);
        // An empty query closes the host activity instead of listing results; the header has
        // already been set up by this point.
        if (TextUtils.isEmpty(searchText)) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_private_message_user_search_result,
                container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
