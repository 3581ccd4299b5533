/*
 * Contact picker for private messages (deprecated): a pull-to-refresh list of the signed-in user's
 * fans with a search bar above it. Each load fetches fans for UserSessionManager's current user id
 * through GetFansRequest, and the result goes to UserSearchCallback with the refresh flag.
 * Submitting a search opens PrivateMessageUserSearchResultActivity with the text under
 * search_text. openTalk hands a chosen user to UserInfoDialog.startTalk, and canLoad returns
 * false.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.PrivateMessageUserSearchResultActivity;
import com.nd.meltelix.api.request.GetFansRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.PrivateMessageUserSearchBar;
import com.nd.meltelix.view.SearchCallback;

import java.util.List;

@Deprecated
public class PrivateMessageUserSearchFragment extends PullRefreshListFragment
        implements SearchCallback {
    private PrivateMessageUserSearchBar searchBar;
    /**
     * Paging state passed with every fans request and returned by getDataManager.
     */
    private FetchState pageData = new FetchState();

    final void openTalk(UserInfo info) {
        // Opening a conversation is handed to UserInfoDialog.startTalk with the chosen user.
        UserInfoDialog.startTalk(activity, info);
    }

    @Override
    public final void onSearch(String string) {
        Intent intent = new Intent(activity,
                PrivateMessageUserSearchResultActivity.class);
        // This key must match what PrivateMessageUserSearchResultFragment reads from its host
        // intent.
        intent.putExtra("search_text", string);
        activity.startActivity(intent);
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
        // Offline, the refresh indicator is closed at once and no request is sent.
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();
            return;
        }
        long userId = UserSessionManager.INSTANCE.getUserId();
        // The flag b goes only to the callback, so the callback alone knows whether this load was
        // a refresh.
        GetFansRequest.fetchFans(activity, pageData, userId,
                new UserSearchCallback(this, b));
    }

    @Override
    protected final void onViewReady() {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new PrivateMessageUserSearchAdapter(this);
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
        View root = getView();
        // getView returns the fragment_private_message_user_search root inflated in onCreateView,
        // which must hold the head and pm_user_search_bar views.
        CommonHeadLMR2 head = (CommonHeadLMR2) root.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new SearchBackClickListener(this));
        head.setTitleResId(R.string.string_private_message);
        searchBar = (PrivateMessageUserSearchBar) root
                .findViewById(R.id.pm_user_search_bar);
        searchBar.setSearchListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_message_user_search,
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
