/*
 * Shows a label-tag list fed by GetLabelListApi through LabelMergeCallback, with an input box
 * whose edits filter the adapter through LabelTextWatcher and whose typing is restricted by
 * TagLengthFilter. loadData stores the current time under a cache key before each network-priority
 * request. onViewReady reads that time back to choose between a local-priority request and simply
 * switching the refresh indicator off. Paging is disabled: canLoad returns false and loadNextPage
 * does nothing, and onDataLoaded is empty.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.api.request.GetLabelListApi;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddLabelTagFragment extends PullRefreshListFragment {

    EditText contentInput;
    LabelTagAdapter adapter2;

    private FetchState dataStore = new FetchState();

    /**
     * Parses the cached JSON array under key_add_label_tag into LabelInfo objects; a missing entry
     * defaults to "[]" and gives an empty list. Any failure is swallowed and returns the items
     * parsed so far, so if the third entry is malformed the caller gets two. Synchronized on the
     * class, so concurrent callers read the cache one at a time.
     */
    public static synchronized List<LabelInfo> loadLabelTags(final Context context) {
        List<LabelInfo> tags = new ArrayList<LabelInfo>();

        try {
            String key = "key_add_label_tag";
            String json = CacheUtils.getString(context, key, "[]");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                tags.add(new LabelInfo(object));
            }
        } catch (Exception ignored) {
        }

        return tags;
    }

    /**
     * The same FetchState goes to the API call, and its current version goes into the callback
     * together with the "add_label_tag" tag, the priority and the refresh flag.
     */
    private void requestLabels(boolean isRefresh, RequestPriority priority) {
        FetchState dms = dataStore;
        GetLabelListApi.requestLabelList(activity, dms, new LabelMergeCallback(this,
                activity, "add_label_tag", dms.getVersion(), priority, isRefresh));
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void loadData(boolean isRefresh) {
        // The time is written before the request is sent, so it records when a load started, not
        // when one succeeded; onViewReady compares against this key.
        long currentTimestamp = System.currentTimeMillis();
        String key = "last-loaded-data-for-AddLabelTagFragment";
        CacheUtils.putString(activity, key, String.valueOf(currentTimestamp));
        requestLabels(isRefresh, RequestPriority.NETWORK_PRIORITY);
    }

    @Override
    protected final void onDataLoaded(boolean isRefresh, List<?> data) {
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter2 = new LabelTagAdapter(this);
        return adapter2;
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
    protected final void onViewReady() {
        long currentTimestamp = System.currentTimeMillis();
        String key = "last-loaded-data-for-AddLabelTagFragment";
        String timeString = CacheUtils.getString(activity, key, "0");

        // Stays 0 when the stored value is not a number, so the difference below is huge and the
        // else branch is taken.
        long stringTimestamp = 0;
        try {
            stringTimestamp = Long.parseLong(timeString);
        } catch (Exception ignored) {
        }

        // reload from the network at most once a day, otherwise use local data
        if (Math.abs(stringTimestamp - currentTimestamp) < 86400000L) {
            // Taken when the stored time is within 86400000 ms (24 hours) of now, e.g. a stamp
            // from 3 hours ago; because of Math.abs a stamp up to a day in the future also
            // qualifies.
            requestLabels(true, RequestPriority.LOCAL_PRIORITY);
        } else {
            // No request is made on this path; StopRefreshRunnable turns the refresh indicator off
            // 250 ms later.
            refreshListView.postDelayed(new StopRefreshRunnable(this), 250L);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_label_tag, container, false);
        contentInput = (EditText) view.findViewById(R.id.content);
        // Each change passes the trimmed text to adapter2.filterLabels, and adapter2 is assigned
        // only in createAdapter, so that must run before the first edit.
        contentInput.addTextChangedListener(new LabelTextWatcher(this));
        // setFilters replaces any filters set by the layout; TagLengthFilter caps the text at 200
        // chars and drops insertions that are not word or CJK characters.
        contentInput.setFilters(new InputFilter[]{
                new TagLengthFilter(this, 200)
        });
        return view;
    }
}
