/*
 * Shows search results for the text passed in the host intent, built on BaseUserListFragment.
 * loadData pages through ShareSearchRequest.search with 20 results per page and passes replies to
 * FreeShareSearchCallback.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.d.garden.ShareSearchRequest;
import com.nd.meltelix.util.ViewUtil;

public class FreeShareSearchFragment extends BaseUserListFragment{

    private String searchText = "";

    @Override
    protected final int getTitleRes() {
        return R.string.search_result;
    }

    @Override
    protected final void loadData(boolean isManual) {
        if (ViewUtil.checkNetwork(activity)) {
            FetchState fs = getDataManager();
            int page = fs.getVersion();
            long lastTime = fs.getStartTime();
            
            // The paging version is used as the page number and its start time as the last-update
            // timestamp.
            ShareSearchRequest.search(activity, this.searchText, 
                    20, page, lastTime, 
                    new FreeShareSearchCallback(this, isManual));
        } else {
            // When offline, the refresh indicator is ended immediately.
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        Intent it = getHostIntent();
        if (it!=null) {
            // getStringExtra returns null when the extra is absent, so searchText can be null
            // here.
            searchText = it.getStringExtra("search_text");
        } else {
            searchText = "";
        }
    }
}
