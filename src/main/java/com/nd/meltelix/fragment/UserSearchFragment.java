/*
 * Searches users by text. onActivityCreated takes the text from the host intent's search_text
 * extra, and loadData hands the activity, fetch state, text and a UserSearchHandler to
 * SearchUserApi. With no network, loadData only completes the pull-to-refresh.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.SearchUserApi;
import com.nd.meltelix.util.ViewUtil;

public class UserSearchFragment extends BaseUserTabFragment {

    /**
     * The text starts empty and stays empty when there is no host intent; a host intent without
     * the extra sets it to null.
     */
    private String searchText = "";

    @Override
    protected final void loadData(final boolean refresh) {
        do {
            // Without network nothing is requested; the break leads to the refresh stop below.
            if (!ViewUtil.checkNetwork(activity)) {
                break;
            }

            final FragmentActivity activity = this.activity;
            final FetchState state = getDataManager();
            final UserSearchHandler callback = new UserSearchHandler(this, refresh);
            SearchUserApi.searchUsers(activity, state, searchText, callback);
            return;
        } while (false);

        refreshListView.onRefreshComplete();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getHostIntent();
        if (null != intent){
            String text = intent.getStringExtra("search_text");
            searchText = text;
        }else {
            searchText = "";
        }
    }
}
