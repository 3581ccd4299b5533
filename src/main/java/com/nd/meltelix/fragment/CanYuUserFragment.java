/*
 * Lists the users tied to one label or one group, selected by the label_id and key_type extras of
 * the host intent. onActivityCreated reads those extras. Each loadData call sends the FetchState
 * version with a page size of 20 to LabelUserRequest for MarkType.LABEL, or to GetGroupMemberApi
 * for MarkType.GROUP. Without a network it only ends the pull-to-refresh, and next-page loading is
 * disabled.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.GetGroupMemberApi;
import com.nd.meltelix.api.request.LabelUserRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.util.ViewUtil;

import java.io.Serializable;
import java.util.List;

public class CanYuUserFragment extends PullRefreshListFragment {

    private long labelId;
    private MarkType listType;

    private CanYuUserAdapter adapter3;

    private FetchState dataStore = new FetchState();

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(final boolean isRefresh) {
        if (!ViewUtil.checkNetwork(activity)) {
            refreshListView.onRefreshComplete();

        } else {
            int version = dataStore.getVersion();
            // When listType is neither LABEL nor GROUP, or is null because there was no host
            // intent, no request is sent and the refresh indicator is left running.
            if (MarkType.LABEL.equals(listType)) {
                LabelUserRequest.loadUserLabels(activity, labelId, version, 20, new CanYuUserDataCallback(this, isRefresh));

            } else if (MarkType.GROUP.equals(listType)) {
                GetGroupMemberApi.requestGroupMembers(activity, labelId, version, 20, new CanYuUserRefreshCallback(this, isRefresh));
            }
        }
    }

    @Override
    protected final void onDataLoaded(boolean isRefresh, List<?> data) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter3 = new CanYuUserAdapter(this, (byte) 0);
        return adapter3;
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
        Intent intent = getHostIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            labelId = intent.getLongExtra("label_id", 0);
            Serializable serializable = intent.getSerializableExtra("key_type");
            // A missing key_type falls back to LABEL.
            listType = (MarkType) (serializable == null ? MarkType.LABEL : serializable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_canyu_label, container, false);
    }
}
